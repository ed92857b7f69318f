/*
 * Holds the user's details for the register and login requests. Gson serializes each field under
 * its own name, so renaming a field changes the JSON the server receives. Only email_id has a
 * getter, which AppEngine uses as the stored login id after a successful login.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Param of the register and login decrees; field names are the JSON wire names.
 */
public class Registration {

    //region Field
    private String first_name;
    private String last_name;
    private String email_id;
    private String password;
    private String mobile;
    //endregion

    //region Getter and Setter
    public void setFirst_name(String first_name) {
        this.first_name = first_name;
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

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    //endregion
}
