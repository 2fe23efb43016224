/*
 * Stand-in for the channel's SDK (cn.m4399.operate), which no registry serves: a signed-in account.
 */
package cn.m4399.operate;

public class User {
    private String uid;
    private String nick;
    private String state;

    User(String uid, String nick, String state) {
        this.uid = uid;
        this.nick = nick;
        this.state = state;
    }

    public String getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    /** The session's token. */
    public String getState() {
        return state;
    }
}
