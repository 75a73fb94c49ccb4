package stationserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the station directory and for the stations' streams and logos, fed by a stations
 * file (a JSON array of stations in the directory's format, plus each stream's "title"). The app
 * reaches it through the JVM's proxy settings, so every request carries the URL it was made for.
 * <ul>
 *   <li>{@code /json/stations/topclick/{n}}: the n most-clicked stations of the file;</li>
 *   <li>a station's "url": a long MP3 stream of silence, with its "title" as ICY
 *   metadata when the client asks for it;</li>
 *   <li>a station's "favicon": the file of that name in the stations file's "logos" folder.</li>
 * </ul>
 * Anything else, or an unreadable stations file, is answered with an error.
 */
public final class StationServer extends Dispatcher implements Closeable {
    private static final Pattern TOP_CLICK = Pattern.compile("/json/stations/topclick/(\\d+)");
    /** One MPEG-1 Layer III frame of silence at 128 kbit/s and 44.1 kHz (26 ms). */
    private static final byte[] FRAME = new byte[417];
    /**
     * The stream ends after FRAMES frames, about 52 seconds (2000 × 26 ms), while a live station's
     * stream has no end.
     */
    private static final int FRAMES = 2000;
    private static final int METADATA_INTERVAL = 16000;

    static {
        FRAME[0] = (byte) 0xFF;
        FRAME[1] = (byte) 0xFB;
        FRAME[2] = (byte) 0x90;
        FRAME[3] = (byte) 0x64;
    }

    public final MockWebServer server = new MockWebServer();
    private final Path stationsFile;

    public StationServer(Path stationsFile) throws IOException {
        this.stationsFile = stationsFile;
        server.setDispatcher(this);
        server.start(InetAddress.getLoopbackAddress(), 0);
    }

    public int port() {
        return server.getPort();
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String target = request.getRequestLine().split(" ")[1];
        String url = target.startsWith("/") ? "http://" + request.getHeader("Host") + target : target;
        String path = url.replaceFirst("^[a-z]+://[^/]*", "");
        try {
            List<JsonObject> stations = readStations();
            Matcher topClick = TOP_CLICK.matcher(path);
            if (topClick.matches()) {
                stations.sort(Comparator.comparingLong((JsonObject s) -> s.get("clickcount").getAsLong()).reversed());
                JsonArray top = new JsonArray();
                stations.stream().limit(Long.parseLong(topClick.group(1))).forEach(top::add);
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(top.toString());
            }
            for (JsonObject station : stations) {
                if (url.equals(text(station, "url"))) {
                    return stream(text(station, "title"), "1".equals(request.getHeader("Icy-MetaData")));
                }
                if (url.equals(text(station, "favicon"))) {
                    Path logo = stationsFile.resolveSibling("logos").resolve(path.substring(path.lastIndexOf('/') + 1));
                    if (Files.isRegularFile(logo)) {
                        // Sends every logo as image/png whatever its format, while a real host
                        // sends each file with its own type.
                        return new MockResponse().setHeader("Content-Type", "image/png")
                                .setBody(new Buffer().write(Files.readAllBytes(logo)));
                    }
                }
            }
            return new MockResponse().setResponseCode(404);
        } catch (IOException | RuntimeException e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    private List<JsonObject> readStations() throws IOException {
        List<JsonObject> stations = new ArrayList<>();
        try (Reader reader = Files.newBufferedReader(stationsFile, StandardCharsets.UTF_8)) {
            for (JsonElement station : JsonParser.parseReader(reader).getAsJsonArray()) {
                stations.add(station.getAsJsonObject());
            }
        }
        return stations;
    }

    private static String text(JsonObject station, String key) {
        JsonElement value = station.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** Silent frames, with a metadata block after every METADATA_INTERVAL bytes when asked for. */
    private static MockResponse stream(String title, boolean icy) {
        Buffer body = new Buffer();
        byte[] metadata = ("StreamTitle='" + title + "';").getBytes(StandardCharsets.UTF_8);
        int blocks = (metadata.length + 15) / 16;
        int untilMetadata = METADATA_INTERVAL;
        for (int frame = 0; frame < FRAMES; frame++) {
            for (byte b : FRAME) {
                if (icy && untilMetadata == 0) {
                    body.writeByte(blocks).write(metadata).write(new byte[blocks * 16 - metadata.length]);
                    untilMetadata = METADATA_INTERVAL;
                }
                body.writeByte(b);
                untilMetadata--;
            }
        }
        MockResponse response = new MockResponse().setHeader("Content-Type", "audio/mpeg").setBody(body);
        // ExoPlayer reads the interval only from a header written exactly so.
        return icy ? response.addHeaderLenient("icy-metaint", METADATA_INTERVAL) : response;
    }
}
