/*
 * Sends the app's conversion uploads through ESRetrofitWrapper to a local ConversionServer that
 * each test starts on a free port. The tests cover activation on the first main screen, retention
 * on a later day, registration on a high eCPM, the gates for OAID and closed ads, and the server
 * refusing a body without dataList. An upload counts as absent when AdCommonBizUtils.disposables
 * does not grow, so a negative check needs no waiting.
 */
package com.demo.screenrecorder.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.demo.screenrecorder.AppTestCase;
import com.demo.screenrecorder.MainActivity;
import com.demo.screenrecorder.common.UserDataCacheManager;
import com.demo.screenrecorder.utils.net.ESRetrofitWrapper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import conversionserver.ConversionServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The conversion uploads, as the app sends them, against the replacement server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversionUploadTest extends AppTestCase {
    private static final String OAID = "oaid-0001";
    private final UserDataCacheManager cache = UserDataCacheManager.getInstance();
    private ConversionServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which baseUrl then reports.
        server = new ConversionServer(0);
        server.start();
        // Must be set before ESRetrofitWrapper builds its client; AppTestCase clears the
        // singleton, so each test builds against its own server.
        System.setProperty(ESRetrofitWrapper.SERVER_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static String today() {
        // The install day is kept as yyyy-MM-dd, unlike the stamp used by the tip counters.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static void startMain() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Waits for the one event the server should now hold and returns it.
     */
    private JsonObject onlyEvent(String cvType) {
        waitFor(() -> !server.recorded().isEmpty());
        // Exactly one recorded event means the action uploaded once, with one entry.
        assertEquals(1, server.recorded().size());
        JsonObject event = server.recorded().get(0);
        assertEquals(cvType, event.get("cvType").getAsString());
        assertEquals("OAID", event.get("userIdType").getAsString());
        assertEquals(OAID, event.get("userId").getAsString());
        return event;
    }

    /**
     * Runs an action that must send nothing: it starts no upload.
     */
    private static void assertSendsNothing(Runnable action) {
        int uploads = AdCommonBizUtils.disposables.size();
        action.run();
        assertEquals(uploads, AdCommonBizUtils.disposables.size());
    }

    @Test
    public void mainScreenSendsActivationOnce() {
        cache.setOaid(OAID);
        startMain();
        JsonObject event = onlyEvent("ACTIVATION");
        assertEquals("APP", event.get("srcType").getAsString());
        assertEquals("com.example.screenrecorder", event.get("pkgName").getAsString());
        // Activation also records today as the install day.
        assertEquals(today(), cache.getFirstInstallDay());
        // A second start sends nothing once activation is marked done.
        assertSendsNothing(ConversionUploadTest::startMain);
    }

    @Test
    public void mainScreenSendsRetentionOnceOnALaterDay() {
        cache.setOaid(OAID);
        cache.setUploadOppo();
        cache.setFirstInstallDay(today());
        // With activation already marked and the app installed today, no retention is sent yet.
        assertSendsNothing(ConversionUploadTest::startMain);

        // An install day long past makes the next start send RETENTION_1, once.
        cache.setFirstInstallDay("2000-01-01");
        startMain();
        onlyEvent("RETENTION_1");
        assertSendsNothing(ConversionUploadTest::startMain);
    }

    @Test
    public void highEcpmSendsRegistrationOnce() {
        cache.setOaid(OAID);
        for (String low : new String[]{"9999.9", "5.", "500"}) {
            // Lower eCPM strings, including one ending in a dot, send nothing and leave the
            // register flag unset.
            assertSendsNothing(() -> GMAdUtils.logEcpmInfo(new MediationAdEcpmInfo("pangle", "slot", low)));
        }
        assertFalse(cache.isUploadOppoRegister());
        GMAdUtils.logEcpmInfo(new MediationAdEcpmInfo("pangle", "slot", "12345.67"));
        onlyEvent("REGISTER");
        assertSendsNothing(() -> GMAdUtils.logEcpmInfo(new MediationAdEcpmInfo("pangle", "slot", "12345.67")));
    }

    @Test
    public void withoutOaidOrWithAdsClosedNothingIsSent() {
        // Without an OAID nothing is sent and activation stays unmarked, so a later start with an
        // OAID can still send it.
        assertSendsNothing(ConversionUploadTest::startMain);
        assertFalse(cache.isUploadOppo());

        cache.setOaid(OAID);
        cache.setCloseAd(true);
        assertSendsNothing(ConversionUploadTest::startMain);
        // Closed ads block registration too.
        assertSendsNothing(AdCommonBizUtils::upreg1);
        assertFalse(cache.isUploadOppo());
        assertFalse(cache.isUploadOppoRegister());
    }

    @Test
    public void deviceIdStandInLeavesNoOaid() {
        cache.setOaid("from an earlier run");
        new DemoHelper().getDeviceIds(RuntimeEnvironment.getApplication());
        // Getting device ids overwrites an OAID from an earlier run with an empty one.
        assertEquals("", cache.getOaid());
    }

    @Test
    public void serverRefusesUploadWithoutDataList() throws Exception {
        // A raw HTTP post bypasses the app, so only the server's own check of the body is tested.
        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "conversion/upload").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write("{\"srcType\":\"APP\",\"pkgName\":\"p\",\"srcId\":\"s\"}".getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so the refusal must arrive with a success
        // status, carrying code and success in the JSON.
        JsonObject answer = new JsonParser().parse(new InputStreamReader(post.getInputStream())).getAsJsonObject();
        assertEquals(ConversionServer.CODE_BAD_REQUEST, answer.get("code").getAsInt());
        assertFalse(answer.get("success").getAsBoolean());
        assertTrue(server.recorded().isEmpty());
    }
}
