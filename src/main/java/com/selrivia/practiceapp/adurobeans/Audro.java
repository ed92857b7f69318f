package com.selrivia.practiceapp.adurobeans;

/**
 * This class is parent class of request or response classes
 * <p/>
 * It declare decrees enums
 */
public class Audro {

    //region fields
    private String decree;
    private String token;
    /***
     * AudroDecree enums
     */
    public enum AudroDecree {
        /**
         * name() and valueOf() are case-sensitive, and these constants mix cases (GetIRAverage and
         * Tracking next to track), so each spelling must stay exactly as written.
         */
        login,
        token,
        rlbltok,
        valtok,
        GetIRAverage,
        coursever,
        irpull,
        irpush,
        track,
        getmoduleir,
        gettracking,
        pushanswer,
        uploadloc,
        enroll,
        chkenroll,
        lsclass,
        bkclass,
        cancelclass,
        buyclass,
        buypkg,
        pkgstat,
        Tracking,
        frgtpass,
        register,
        rlblreg,
        mkclassorder
    }
    //endregion

    //region methods

    /***
     * get Token  value
     * @return token
     */
    public String getToken() {
        return token;
    }

    /***
     * set Token value
     * @param token token
     */
    public void setToken(String token) {
        this.token = token;
    }

    /***
     * get decree
     * @return decree
     */
    public String getDecree() {
        return decree;
    }

    /***
     * set decree value
     * @param decree decree
     */
    public void setDecree(String decree) {
        // Stores any String; nothing here checks that it matches an AudroDecree constant.
        this.decree = decree;
    }
    //endregion
}
