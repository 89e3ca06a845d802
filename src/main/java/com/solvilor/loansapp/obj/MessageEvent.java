package com.solvilor.loansapp.obj;

/**
 * Event carrying only a name; msgname is public and not final, so any holder may change it after
 * the event is built.
 */
public class MessageEvent {
    public String msgname;

    public MessageEvent(String msgname) {
        this.msgname = msgname;
    }


}
