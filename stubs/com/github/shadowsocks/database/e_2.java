// Stand-in for shadowsocks' server profile (not served), under the name the code uses: q id, r name, t remote port;
// f(..) sets the host, r(..) the password, p(..) the encryption method.
package com.github.shadowsocks.database;

public class e_2 {
    public long q;
    public String r = "";
    public int t;
    private String host = "";
    private String password = "";
    private String method = "";

    public void f(String host) {
        this.host = host;
    }

    public void r(String password) {
        this.password = password;
    }

    public void p(String method) {
        this.method = method;
    }

}
