/*
 * Wraps ImageBeanItem, a holder for one photo's file path that is set and read through plain
 * accessors.
 */
package com.galletor.dsqx.bean;

/**
 * Local photo album entries.
 */
public class ImageBean {

    public static class ImageBeanItem {
        private String path;

        public String getPath() {
            return path;
        }
        public void setPath(String path) {
            this.path = path;
        }
    }
}
