// Stand-in for datatransport's CctBackendFactory (datatransport is not served): only named as the type the merged
// MetadataBackendRegistry copy instantiates by reflection.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
