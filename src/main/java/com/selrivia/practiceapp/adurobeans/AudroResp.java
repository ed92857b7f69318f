/*
 * Gson fills these fields by name from the JSON of a reply. AppEngine reads getRetStat to pick the
 * result code, then passes the whole object to the screen as the message payload.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Response bean for the replies whose retVal carries a message. Success iff retStat is
 * "SUCCESS".
 */
public class AudroResp extends Audro {

    //region Field
    private String retCode;
    /**
     * AppEngine compares this case-sensitively, so "success" or a null value counts as failure.
     */
    private String retStat;
    private RetVal retVal;
    //endregion

    //region Getter and Setter
    public String getRetStat() {
        return retStat;
    }

    public RetVal getRetVal() {
        return retVal;
    }
    //endregion

    /**
     * The retVal object of a reply; msg is the server's message.
     */
    public static class RetVal {

        //region Field
        private String msg;
        //endregion

        //region Getter and Setter
        public String getMsg() {
            // Gson leaves this null when the reply's retVal has no msg.
            return msg;
        }
        //endregion
    }
}
