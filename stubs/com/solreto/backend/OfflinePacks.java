package com.solreto.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Part of the backend stand-in ({@link BackendStandIn}, {@link StandInState}): the offline
 * translation packs. It stands in for the backend's offline file info (PurchaseDownloadMode: the
 * config archive, one archive per offline language, the device's offline status), its download
 * report, its offline time cards (tansExchange, CardExchangeMode) and the file server the archives
 * are downloaded from ("offline/files/NAME.zip", served by BackendStandIn).
 *
 * The archives are small generated zips holding the files the offline engines read under the
 * app's offline folder: config.zip has esr/mlp.bin, esr/word.bin and esr/vad.bin (the speech
 * recogniser's resources); each language's zip has itrans/CODE.bin (translation) and
 * xtts30/CODE.bin (speech synthesis).
 *
 * The file info is asked for by device serial only: a device counts as its user's once that user
 * made a logged-in request from it, and its status is 1 only while that user has offline time
 * (bought with coins or from a card); without it the app shows the purchase dialog.
 */
public class OfflinePacks {
    private static final long DAY_MS = 24L * 3600 * 1000;
    /** Failed card attempts a user may make before the exchange is refused for a while. */
    public static final int MAX_FAILED_TRIES = 5;
    /** The offline languages of the app's language list (default_was_language.json): id, flagCode. */
    static final Object[][] LANGS = {{1, "en"}, {27, "zh"}};

    /** http://127.0.0.1:PORT/ of the stand-in, set when it starts. */
    volatile String baseUrl = "http://127.0.0.1/";
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, Long> unpackedSizes = new HashMap<>();
    /** device serial -> uid of the last user seen on it */
    private final Map<String, Long> deviceUsers = new HashMap<>();
    /** card PIN (upper case) -> {days, uid that redeemed it or 0} */
    private final Map<String, long[]> cards = new HashMap<>();
    private final Map<Long, Integer> failedTries = new HashMap<>();
    /** Every download report (uploadDownloadData): uid, langCode, deviceSerial. */
    public final List<Map<String, String>> downloadReports = new ArrayList<>();

    OfflinePacks() {
        addArchive("config", "esr/mlp.bin", "esr/word.bin", "esr/vad.bin");
        for (Object[] lang : LANGS) {
            addArchive((String) lang[1], "itrans/" + lang[1] + ".bin", "xtts30/" + lang[1] + ".bin");
        }
    }

    /** A zip of generated (incompressible, fixed-seed) files of 48 KB each. */
    private void addArchive(String name, String... entries) {
        Random random = new Random(name.hashCode());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        long unpacked = 0;
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String entry : entries) {
                byte[] content = new byte[48 * 1024];
                random.nextBytes(content);
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(content);
                zip.closeEntry();
                unpacked += content.length;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        files.put(name + ".zip", bytes.toByteArray());
        unpackedSizes.put(name + ".zip", unpacked);
    }

    /** An archive's bytes ("config.zip", "en.zip" ...), or null. */
    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** A card worth days of offline time, as a test (or the person running the stand-in) issues it. */
    public synchronized void issueCard(String pin, long days) {
        cards.put(pin.toUpperCase(), new long[]{days, 0});
    }

    synchronized void seenOnDevice(String deviceSerial, long uid) {
        if (deviceSerial != null && !deviceSerial.trim().isEmpty()) deviceUsers.put(deviceSerial.trim(), uid);
    }

    synchronized Long userOf(String deviceSerial) {
        return deviceSerial == null ? null : deviceUsers.get(deviceSerial.trim());
    }

    private Map<String, Object> archive(String name) {
        String file = name + ".zip";
        return StandInState.map("url", baseUrl + "offline/files/" + file, "size", (long) files.get(file).length,
                "afterDecompressionSize", unpackedSizes.get(file));
    }

    /** PurchaseDownloadMode for a device whose user is u (null: nobody logged in on it yet). */
    synchronized Map<String, Object> fileInfo(StandInState.User u) {
        long end = u == null ? 0L : u.time.getOrDefault("offline", 0L);
        List<Object> resources = new ArrayList<>();
        for (Object[] lang : LANGS) {
            Map<String, Object> r = archive((String) lang[1]);
            r.put("code", lang[0]);
            resources.add(r);
        }
        return StandInState.ok(StandInState.map("accountBalance", u == null ? 0.0 : (double) u.coins,
                "configInfo", archive("config"), "endTime", end, "resourceInfo", resources,
                "status", end > System.currentTimeMillis() ? 1 : 0));
    }

    /** uploadDownloadData: the app reports a language it downloaded and unpacked. */
    synchronized Map<String, Object> reportDownload(StandInState.User u, Map<String, String> p) {
        Map<String, String> report = new HashMap<>();
        report.put("uid", String.valueOf(u.uid));
        report.put("langCode", p.get("langCode"));
        report.put("deviceSerial", p.get("deviceSerial"));
        downloadReports.add(report);
        return StandInState.ok(StandInState.map("status", 1));
    }

    /**
     * tansExchange: redeems the card with the PIN (case does not matter) for its user. Refusals
     * carry result 2 (no such card), 3 (card already redeemed) or 4 (too many failed tries).
     */
    synchronized Map<String, Object> exchangeCard(StandInState state, StandInState.User u, Map<String, String> p) {
        int failed = failedTries.getOrDefault(u.uid, 0);
        if (failed >= MAX_FAILED_TRIES) return refusal(4, "too many failed attempts");
        String pin = p.get("pinNum") == null ? "" : p.get("pinNum").trim().toUpperCase();
        long[] card = cards.get(pin);
        if (card == null || card[1] != 0) {
            failedTries.put(u.uid, failed + 1);
            return card == null ? refusal(2, "no such card") : refusal(3, "card already redeemed");
        }
        card[1] = u.uid;
        failedTries.remove(u.uid);
        long now = System.currentTimeMillis();
        u.time.put("offline", Math.max(u.time.getOrDefault("offline", 0L), now) + card[0] * DAY_MS);
        u.exchangeRecords.add(0, StandInState.map("name", "Offline card " + card[0] + " days", "counts", card[0],
                "symbol", "+", "time", StandInState.stamp(),
                "kind", "offline"));
        return StandInState.ok(StandInState.map("usefulTime", state.usefulTime(u)));
    }

    private static Map<String, Object> refusal(int result, String message) {
        Map<String, Object> m = StandInState.fail(message, null);
        m.put("result", result);
        return m;
    }
}
