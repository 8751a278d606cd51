/*
 * Exercises the TV stations screen and the Korea-TV chat room against a backend with one station,
 * id 7, and one programme on it at 18:00. The first test loads the list, then opens the room with
 * the extras a station tap passes and checks the play record, the live playback state and the
 * on-air tip. Each other test varies one thing: a programme with no station object, a room opened
 * without programName, a chat message broadcast through a parcel-copying shadow, and switching
 * between playback from the start and live.
 */
package com.ixrivex.android.activity.main.tv;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ixrivex.android.Await;
import com.ixrivex.android.R;
import com.ixrivex.android.StandInApp;
import com.ixrivex.android.activity.main.news.v2.ShadowParcelledBroadcast;
import com.ixrivex.android.activity.main.tv.korea.MainFoundKoreaTVChatRoomNew;
import com.ixrivex.android.apis.bean.ChatRoomMessage;
import com.ixrivex.android.apis.bean.UserInfoChat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.LocalTime;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J19: the TV stations screen shows the stand-in's programmes; the Korea-TV chat room opened
 * with the extras its station tap gives records the station in the user's watch history and plays
 * the station's live stream, with the programme on air in its tip; 从头观看 plays the programme from its start, and
 * 实时直播 goes back to live.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainFoundQuanziTvMainTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The station's url_source matches the programUrl extra used below, and the programme's
        // embedded tvstation repeats station 7's id and title.
        backend = StandInApp.start("{\"users\":[" + StandInApp.USER + "],\"tv_stations\":[{\"_id\":\"7\",\"tvid\":\"7\",\"title\":\"Seoul One\","
                + "\"url_source\":\"http://tv.backend.example/t7.m3u8\"}],"
                + "\"tv_programs\":[{\"_id\":\"p7\",\"tvid\":\"7\",\"title\":\"Music Bank\",\"day\":\"2026-12-14\",\"time_desc\":\"18:00\","
                + "\"tvstation\":{\"_id\":\"7\",\"tvid\":\"7\",\"title\":\"Seoul One\"}}]}");
        StandInApp.consent();
        // Signs in the user from StandInApp.USER; the watch history checked below is recorded for
        // this signed-in user.
        StandInApp.signIn("10001", "fan01", "123456");
    }

    @After
    public void tearDown() throws Exception {
        StandInApp.stop(backend);
    }

    @Test
    public void stationsAndProgrammesShowAndTheRoomOpens() throws Exception {
        MainFoundQuanziTvMain main = Robolectric.buildActivity(MainFoundQuanziTvMain.class).setup().get();
        View root = main.getWindow().getDecorView();
        // Polled until the programme title appears in the list under the decor view.
        assertTrue(Await.until(() -> StandInApp.listShows(root, "Music Bank"), 5000));

        // These are the extras a station tap gives; tvLogoUrl is empty, so nothing depends on a
        // logo loading.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainFoundKoreaTVChatRoomNew.class).putExtra("tvid", "7")
                .putExtra("programName", "Seoul One").putExtra("programUrl", "http://tv.backend.example/t7.m3u8")
                .putExtra("tvLogoUrl", "");
        MainFoundKoreaTVChatRoomNew room = Robolectric.buildActivity(MainFoundKoreaTVChatRoomNew.class, intent).setup().get();
        // Opening the room records the station in the user's watch history.
        assertTrue(Await.until(() -> backend.store.find("play_records", "collection_id", "7") != null, 5000));
        // The record's type is compared as the string "1", as the store holds it.
        assertEquals("1", backend.store.find("play_records", "collection_id", "7").get("type").getAsString());
        // its stream, a live playlist, plays: the player prepared takes the loading note away, its first picture starts the live time
        TextView time = (TextView) room.findViewById(R.id.time_current);
        // Both conditions must hold at the same moment: loading is hidden and the time is
        // non-empty.
        assertTrue(Await.until(() -> room.findViewById(R.id.loading).getVisibility() == View.GONE && time.length() > 0, 5000));
        // and its tip names the programme on air by the clock
        TextView tip = (TextView) room.findViewById(R.id.tv_jiemu_name);
        // Polled together, so the tip must be visible and carry this programme's title at the same
        // moment.
        assertTrue(Await.until(() -> room.findViewById(R.id.layout_jiemu_tip).getVisibility() == View.VISIBLE && "Music Bank".contentEquals(tip.getText()), 5000));
    }

    @Test
    public void aProgrammeTheStandInGivesWithoutItsStationShowsItsTitle() throws Exception {
        // Added after start but before the screen is built, so the screen's first load sees it. It
        // has no tvstation object, and its tvid 8 matches no seeded station.
        backend.store.add("tv_programs", JsonParser.parseString("{\"_id\":\"p8\",\"tvid\":\"8\",\"title\":\"Inkigayo\","
                + "\"day\":\"2026-12-14\",\"time_desc\":\"20:00\"}").getAsJsonObject());
        MainFoundQuanziTvMain main = Robolectric.buildActivity(MainFoundQuanziTvMain.class).setup().get();
        View root = main.getWindow().getDecorView();
        // Waiting for Music Bank ensures the list has loaded; Inkigayo is then checked without
        // waiting, so both must arrive in the same load.
        assertTrue(Await.until(() -> StandInApp.listShows(root, "Music Bank"), 5000));
        assertTrue(StandInApp.listShows(root, "Inkigayo"));
    }

    @Test
    public void theRoomOpensForAStationWithoutAName() throws Exception {
        // programName is left out, yet the room must still open and record the visit.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainFoundKoreaTVChatRoomNew.class).putExtra("tvid", "7")
                .putExtra("programUrl", "http://tv.backend.example/t7.m3u8").putExtra("tvLogoUrl", "");
        Robolectric.buildActivity(MainFoundKoreaTVChatRoomNew.class, intent).setup().get();
        assertTrue(Await.until(() -> backend.store.find("play_records", "collection_id", "7") != null, 5000));
    }

    @Test
    @Config(shadows = ShadowParcelledBroadcast.class)
    public void aChatMessageFromAnotherViewerShowsItsSenderAndText() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainFoundKoreaTVChatRoomNew.class).putExtra("tvid", "7")
                .putExtra("programName", "Seoul One").putExtra("programUrl", "http://tv.backend.example/t7.m3u8")
                .putExtra("tvLogoUrl", "");
        MainFoundKoreaTVChatRoomNew room = Robolectric.buildActivity(MainFoundKoreaTVChatRoomNew.class, intent).setup().get();
        // The sender carries only a nickname, and the test checks that Mina appears beside the
        // text.
        UserInfoChat.MessageUser user = new UserInfoChat.MessageUser();
        user.setNickname("Mina");
        UserInfoChat sender = new UserInfoChat();
        sender.setUser(user);
        // Only the text and the sender are checked; the other arguments are passed as they stand.
        ChatRoomMessage message = new ChatRoomMessage("0", "Great stage tonight", "1765700000", sender);
        // The left item type marks the message as coming from another viewer.
        message.setItemType(ChatRoomMessage.CHAT_ROOM_MESSAGE_TYPE_MESSAGE_LEFT);
        // the broadcast's message goes through a parcel, as the system hands it on
        room.sendBroadcast(new Intent("update_chatroom_chat_content").setPackage(room.getPackageName()).putExtra("chatRoomMessage", message));
        // Only the chat list is searched, so the text must appear in a row of that list.
        assertTrue(Await.until(() -> StandInApp.listShows(room.findViewById(R.id.pull_refresh_list), "Great stage tonight"), 5000));
        assertTrue(StandInApp.listShows(room.findViewById(R.id.pull_refresh_list), "Mina"));
    }

    @Test
    public void fromTheStartPlaysTheProgrammeAndLiveComesBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainFoundKoreaTVChatRoomNew.class).putExtra("tvid", "7")
                .putExtra("programName", "Seoul One").putExtra("programUrl", "http://tv.backend.example/t7.m3u8")
                .putExtra("tvLogoUrl", "");
        MainFoundKoreaTVChatRoomNew room = Robolectric.buildActivity(MainFoundKoreaTVChatRoomNew.class, intent).setup().get();
        View loading = room.findViewById(R.id.loading);
        TextView time = (TextView) room.findViewById(R.id.time_current);
        TextView mode = (TextView) room.findViewById(R.id.tv_zimu_tip);
        // The from-start tap is made only once live playback is running and the on-air tip is
        // showing.
        assertTrue(Await.until(() -> loading.getVisibility() == View.GONE && room.findViewById(R.id.layout_jiemu_tip).getVisibility() == View.VISIBLE, 5000));

        // 从头观看: the programme's recording from its start (18:00) plays: prepared, the loading note goes, the clock moves on
        room.findViewById(R.id.tv_play_review).performClick();
        // The clock must begin with 18:0 but not read 18:00:00, which shows playback began at the
        // programme's start and has moved on. The mode label must then offer 实时直播 to return to
        // live.
        assertTrue(Await.until(() -> loading.getVisibility() == View.GONE && time.getText().toString().startsWith("18:0")
                && !"18:00:00".contentEquals(time.getText()) && "实时直播".contentEquals(mode.getText()), 8000));

        // 实时直播: back to live, the clock reads now
        mode.performClick();
        // Back on live, the label reads 中字直播, and the clock must be within 120 seconds of the
        // host's local time.
        assertTrue(Await.until(() -> loading.getVisibility() == View.GONE && "中字直播".contentEquals(mode.getText())
                && Math.abs(LocalTime.parse(time.getText()).toSecondOfDay() - LocalTime.now().toSecondOfDay()) < 120, 8000));
    }
}
