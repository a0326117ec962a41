package com.belbevo.demo.domains;

import java.io.Serializable;

/**
 * One slide of ViewImagesActivity: an image address and its title.
 */
public class ImageViewPagerModel implements Serializable {
    private String imageUrl;
    private String title;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
