// Stand-in for InMobi's AdMetaInfo type.
package com.inmobi.ads;

public class AdMetaInfo {
}
