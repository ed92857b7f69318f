package com.selrivia.practiceapp.adurobeans;

/**
 * retVal of the coursever reply; field names are the JSON wire names.
 */
public class CourseVersion {

    //region Field
    private String course_code;
    private int version;
    //endregion

    //region Getter and Setter
    public String getCourse_code() {
        return course_code;
    }

    public void setCourse_code(String course_code) {
        this.course_code = course_code;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
    //endregion
}
