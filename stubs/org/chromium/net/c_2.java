// Stand-in for an R8-merged Cronet-API interface that TaggedAdapter implements; its members come from the other interfaces.
package org.chromium.net;

public interface c_2 {}
