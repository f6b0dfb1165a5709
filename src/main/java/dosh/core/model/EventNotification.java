/*
 * Plain data holder that Gson fills from the JSON keys logo, cashback and body, each kept as a
 * string; keys absent from the JSON leave their field null, and the setters let code fill or
 * change the fields directly.
 */
package dosh.core.model;

import com.google.gson.annotations.SerializedName;

public class EventNotification {

    @SerializedName("logo")
    private String logo;

    @SerializedName("cashback")
    private String cashback;

    @SerializedName("body")
    private String body;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCashback() {
        return cashback;
    }

    public void setCashback(String cashback) {
        this.cashback = cashback;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
