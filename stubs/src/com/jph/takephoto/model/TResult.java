// Stand-in for TakePhoto's com.jph.takephoto.model.TResult: the pictures of one pick or capture.
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private final ArrayList<TImage> images = new ArrayList<>();

    /** A result holding this image, or none when it is null. */
    public static TResult of(TImage image) {
        TResult result = new TResult();
        if (image != null) {
            result.images.add(image);
        }
        return result;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
