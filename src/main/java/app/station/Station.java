/*
 * Holds one radio station's text fields; Gson maps JSON keys onto them, with "stationuuid" filling
 * uuid.
 */
package app.station;

import com.google.gson.annotations.SerializedName;

public class Station {
    /**
     * All six parameters are strings, so their order matters: country, name, url, tags, favicon,
     * uuid, which differs from the order of the fields.
     */
    public Station(String country, String name, String url, String tags, String favicon,String uuid) {
        this.country = country;
        this.name = name;
        this.url = url;
        this.favicon = favicon;
        this.tags = tags;
        this.uuid = uuid;
    }


    @SerializedName("country")
    public String country;

    @SerializedName("name")
    public String name;

    @SerializedName("url")
    public String url;

    @SerializedName("tags")
    public String tags;

    @SerializedName("favicon")
    public String favicon;

    @SerializedName("stationuuid")
    public String uuid;

}
