/*
 * Gson fills version from the coursever reply, and it stays 0 when the reply omits it. AppEngine
 * copies it into updateVersion.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * retVal of the coursever reply; field names are the JSON wire names.
 */
public class CourseVersion {

    //region Field
    private int version;
    //endregion

    //region Getter and Setter
    public int getVersion() {
        return version;
    }
    //endregion
}
