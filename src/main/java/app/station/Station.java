package app.station;

import c.d.b.z.b_2;

public class Station {
    /**
     * The parameter order (country first, uuid last) is not the field order. Callers must pass the
     * arguments positionally in this order.
     */
    public Station(String country, String name, String url, String tags, String favicon,String uuid) {
        this.country = country;
        this.name = name;
        this.url = url;
        this.favicon = favicon;
        this.tags = tags;
        this.uuid = uuid;
    }


    @b_2("country")
    public String country;

    @b_2("name")
    public String name;

    @b_2("url")
    public String url;

    @b_2("tags")
    public String tags;

    @b_2("favicon")
    public String favicon;

    /**
     * Unlike the other fields, this annotation name ("stationuuid") differs from the field name.
     */
    @b_2("stationuuid")
    public String uuid;

}
