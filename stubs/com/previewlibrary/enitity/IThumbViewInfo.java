// Stand-in for GPreview (com.previewlibrary.enitity.IThumbViewInfo): what a picture handed to
// GPreviewBuilder.setData must tell.
package com.previewlibrary.enitity;

public interface IThumbViewInfo {

    /** The picture's address (url or file path). */
    String getUrl();
}
