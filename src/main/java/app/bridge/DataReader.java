/*
 * Declares one read contract: read takes a buffer, a position and a size, and returns an int. Any
 * of six checked read exceptions may be thrown, so every caller must catch or declare them.
 */
package app.bridge;

import datasource.DataReadException;
import datasource.InputReadException;
import datasource.ReadException;
import datasource.SourceReadException;
import datasource.StreamReadException;
import datasource.TransferReadException;

public interface DataReader {
    int read(byte[] buffer, int position, int size) throws DataReadException, StreamReadException,
            SourceReadException, InputReadException, TransferReadException, ReadException;
}
