/*
 * Profile details for the rlblreg request, which Gson serializes under these wire names. After a
 * successful reply, AppEngine stores email_id as the login id and joins first_name and last_name
 * with one space as the user name. For example, first_name "X" and last_name "Y" give "X Y".
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Param of the rlblreg decree; field names are the JSON wire names.
 */
public class RlblReg {

    //region Field
    private String unique_id;
    private String first_name;
    private String last_name;
    private String email_id;
    private String appname;
    //endregion

    //region Getter and Setter
    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getEmail_id() {
        return email_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
    //endregion
}
