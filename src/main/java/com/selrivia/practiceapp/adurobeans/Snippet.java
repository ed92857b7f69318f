/*
 * Declares a bean with one private course_code string and no methods.
 */
package com.selrivia.practiceapp.adurobeans;

public class Snippet {

    private String course_code;
}
