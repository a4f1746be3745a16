// Stand-in for TakePhoto's com.jph.takephoto.model.TImage: one picture handed back.
package com.jph.takephoto.model;

public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    /** The compressed JPEG in the app's cache dir; null when compression was not enabled. */
    public String getCompressPath() {
        return compressPath;
    }
}
