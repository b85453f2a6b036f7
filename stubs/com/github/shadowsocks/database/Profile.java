// Stand-in for shadowsocks' server profile (not served): id, name and remote port, with setters for the host, the
// password and the encryption method. Kept as JSON under the keys q, r and t for the first three.
package com.github.shadowsocks.database;

import com.google.gson.annotations.SerializedName;

public class Profile {
    @SerializedName("q")
    public long id;
    @SerializedName("r")
    public String name = "";
    @SerializedName("t")
    public int remotePort;
    private String host = "";
    private String password = "";
    private String method = "";

    public void setHost(String host) {
        this.host = host;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMethod(String method) {
        this.method = method;
    }

}
