/*
 * Holds the outcome of a face picture update: a picture URL as text and an Integer result that
 * stays null until set, with unchecked accessors.
 */
package com.jaldavik.chaui.model;

/**
 * 文 件 名: FaceUpdateResult
 */
public class FaceUpdateResult {

    private String facePicUrl;
    private Integer updateResults;

    public String getFacePicUrl() {
        return facePicUrl;
    }

    public void setFacePicUrl(String facePicUrl) {
        this.facePicUrl = facePicUrl;
    }

    public Integer getUpdateResults() {
        return updateResults;
    }

    public void setUpdateResults(Integer updateResults) {
        this.updateResults = updateResults;
    }
}
