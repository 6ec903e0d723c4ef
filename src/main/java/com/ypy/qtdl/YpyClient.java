/*
 * Keeps one GBK-encoded text socket to the game server, reads it one line at a time on its own
 * thread, and turns each line, a JSON object, into updates of static game state. The constructor
 * opens the connection into static fields that run and sendMsg share, so a client must be
 * constructed before either is used, and run must be started for any message to be handled. run
 * hands every line to inforParse, which picks a branch on the message type and fills chat lists,
 * rank indexes or the pending demand queue in MainMenuView. disconnect and the end of the stream
 * both clear the socket, which stops the read loop.
 */
package com.ypy.qtdl;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ypy.config.BeachHead;
import com.ypy.tools.UtilTool;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Random;

/**
 * 通信线程
 */
public class YpyClient extends Thread {
    /**
     * Static, so every instance and the static sendMsg share the socket that the latest
     * constructor opened; a later constructor replaces it.
     */
    static Socket socket = null;
    static BufferedReader reader = null;
    static PrintWriter writer = null;
    static Gson gson = new Gson();
    /**
     * Holds the most recently parsed message; each call to inforParse overwrites it.
     */
    static SendMsg receiveMsg = null;
    /**
     * Time in epoch milliseconds of the last robbery request that was acted on; zero means none
     * yet, which lets the first request through at once.
     */
    long lastBeRobbedTime = 0, beRobbedTime = 0;
    int chaTime = 0;
    boolean beRobbed = false;

    //初始化资源
    public YpyClient() {
        // Any failure while opening the socket or either stream only sets connectLose; fields
        // assigned before the failure keep their new values.
        try {
            socket = new Socket(Utils.URL, Utils.PORT);
            reader = new BufferedReader(new InputStreamReader(
                    socket.getInputStream(), "GBK"));
            // The writer uses the same GBK charset as the reader and flushes on each println.
            writer = new PrintWriter(new BufferedWriter(new OutputStreamWriter(
                    socket.getOutputStream(), "GBK")), true);
            gson = new Gson();
        } catch (Exception e) {//链接失败的处理
            Loading.connectLose = true;
        }
    }

    /**
     * Closing the socket and then setting it to null is what ends the loop in run; hasLogin is
     * cleared only when close succeeds.
     */
    public void disconnect() {
        try {
            socket.close();
            socket = null;
            Loading.hasLogin = false;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both indexes are zero-based. If our id appears more than once, the last match wins. If it is
     * absent, the index is -1.
     */
    public void getSelfPM() {
        MainMenuView.selfnearbypm = MainMenuView.selfworldpm = -1;
        for (int i = 0; i < MainMenuView.lists.size(); i++) {
            // Matches our id against the user inside each nearby entry, while the rank loop below
            // compares the rank entry's own id.
            if (MainMenuView.id.equals(MainMenuView.lists.get(i).getUser().get_id())) {
                MainMenuView.selfnearbypm = i;
            }
        }
        for (int i = 0; i < MainMenuView.ranks.size(); i++) {
            if (MainMenuView.id.equals(MainMenuView.ranks.get(i).get_id())) {
                MainMenuView.selfworldpm = i;
            }
        }
    }

    //解析server从服务器获得的数据
    public void inforParse(String str) {
        // A null line gives no output and no change.
        if (str != null) {
            System.out.println("服务器传来的数据：" + str);
        } else {
            return;
        }

        //用Gson解析服务器返回的json数据
        try {
            // Each line must hold one complete JSON object of the SendMsg shape; a line that fails
            // to parse is logged and skipped, leaving earlier state as it was.
            receiveMsg = gson.fromJson(str, SendMsg.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return;
        }
        int type = receiveMsg.getType();
        int isSuccess = receiveMsg.getIsSuccess();
        //登录成功后记下自己的 id
        if (type == Utils.MSG_REGISTER || type == Utils.MSG_LOGIN) {// 登录、注册
            // On success our id is stored first, then the login flag, then the helper thread
            // starts and data is saved; a failed login or registration changes nothing here.
            if (isSuccess == 1) {
                MainMenuView.id = receiveMsg.getUser().get_id();
                Loading.hasLogin = true;
                new SubThread().start();
                UtilTool.saveData(BeachHead.app);
            }
        } else if (type == 3) {// 获取排名情况
            // Both lists are replaced before getSelfPM runs, since it searches them; the ready
            // flag is raised only after the indexes are recomputed.
            MainMenuView.lists = receiveMsg.getLists();
            MainMenuView.ranks = receiveMsg.getRanks();
            getSelfPM();
            MainMenuView.getQZInfo = true;
        } else if (type == 4) {// talk,私聊
            // A private message is shown at once only while the private view is open on the same
            // sender; otherwise it is stored and reported through comeMail.
            if (MainMenuView.talkState == MainMenuView.talkSiliao && receiveMsg.getUserId().equals(MainMenuView.talkingId)) {
                MainMenuView.talkThings talktemp = new MainMenuView.talkThings();
                talktemp.teller = receiveMsg.getName();
                talktemp.talkWord = receiveMsg.getContext();
                talktemp.id = receiveMsg.getUserId();
                MainMenuView.talkThingsSiliaoV.add(talktemp);
                // One add followed by at most one removal keeps the list at the cap: with a cap of
                // 20, a 21st note removes the oldest and leaves 20.
                if (MainMenuView.talkThingsSiliaoV.size() > MainMenuView.maxSiliaoNotes)
                    MainMenuView.talkThingsSiliaoV.removeElementAt(0);
                MainMenuView.initNotesY();
                MainMenuView.addTalkNotes(talktemp);
            } else {
                MainMenuView.talkThings talktemp = new MainMenuView.talkThings();
                talktemp.teller = receiveMsg.getName();
                talktemp.talkWord = receiveMsg.getContext();
                talktemp.id = receiveMsg.getUserId();
                MainMenuView.talkThingsSiliaoV.add(talktemp);
                if (MainMenuView.talkThingsSiliaoV.size() > MainMenuView.maxSiliaoNotes)
                    MainMenuView.talkThingsSiliaoV.removeElementAt(0);
                MainMenuView.comeMail(talktemp.id, receiveMsg.getName());
            }
        } else if (type == 5) {//聊天
            // The banner text is set for every world message, our own included, but the list below
            // only takes messages from other users.
            MainGame.chatContent = receiveMsg.getName() + ":" + receiveMsg.getContext();
            if (MainMenuView.talkState == MainMenuView.talkWorld && !receiveMsg.getUserId().equals(MainMenuView.id)) {
                MainMenuView.talkThings talktemp = new MainMenuView.talkThings();
                talktemp.teller = receiveMsg.getName();
                talktemp.talkWord = receiveMsg.getContext();
                talktemp.id = receiveMsg.getUserId();
                MainMenuView.talkThingsWorldV.add(talktemp);
                if (MainMenuView.talkThingsWorldV.size() > MainMenuView.maxNotes)
                    MainMenuView.talkThingsWorldV.removeElementAt(0);
                MainMenuView.initNotesY();
                MainMenuView.addTalkNotes(talktemp);
            } else if (!receiveMsg.getUserId().equals(MainMenuView.id)) {
                MainMenuView.talkThings talktemp = new MainMenuView.talkThings();
                talktemp.teller = receiveMsg.getName();
                talktemp.talkWord = receiveMsg.getContext();
                talktemp.id = receiveMsg.getUserId();
                MainMenuView.talkThingsWorldV.add(talktemp);
                if (MainMenuView.talkThingsWorldV.size() > MainMenuView.maxNotes)
                    MainMenuView.talkThingsWorldV.removeElementAt(0);
            }
            // Data is saved after every world chat message, whichever branch ran.
            UtilTool.saveData(BeachHead.app);
        } else if (type == 6) {//收到赠送
            // Only when the sender id equals our own is the content matched against the three
            // fixed reward strings, giving codes 20, 21 and 22 with the sender named as the
            // system; any other content or sender gives code 1 with the sender's name.
            if (receiveMsg.getUserId().equals(MainMenuView.id)) {
                if (receiveMsg.getContext().equals("50金币")) {
                    // Wherever this method queues a pending item, demandNum, demandF and demandI
                    // grow together, so the count and the entries at one index of both lists
                    // describe the same item.
                    MainMenuView.demandNum++;
                    MainMenuView.demandF.add(new Friend("系统", receiveMsg.getUserId()));
                    MainMenuView.demandI.add(20);
                } else if (receiveMsg.getContext().equals("喊话卡5张")) {
                    MainMenuView.demandNum++;
                    MainMenuView.demandF.add(new Friend("系统", receiveMsg.getUserId()));
                    MainMenuView.demandI.add(21);
                } else if (receiveMsg.getContext().equals("200荣誉值")) {
                    MainMenuView.demandNum++;
                    MainMenuView.demandF.add(new Friend("系统", receiveMsg.getUserId()));
                    MainMenuView.demandI.add(22);
                } else {
                    MainMenuView.demandNum++;
                    MainMenuView.demandF.add(new Friend(receiveMsg.getName(), receiveMsg.getUserId()));
                    MainMenuView.demandI.add(1);
                }
            } else {
                MainMenuView.demandNum++;
                MainMenuView.demandF.add(new Friend(receiveMsg.getName(), receiveMsg.getUserId()));
                MainMenuView.demandI.add(1);
            }
            System.out.println("赠送者ID：" + receiveMsg.getUserId() + ",昵称：" + receiveMsg.getName() + "，物品：");
        } else if (type == 7) {//赠送结果
            if (receiveMsg.getIsSuccess() == 1) {
                System.out.println("赠送礼物成功");
            } else if (receiveMsg.getIsSuccess() == 0) {
                System.out.println("赠送礼物失败");
            }
        } else if (type == 8) {//断开连接
            // Only an isSuccess of 1 closes the socket and flags the connection as lost; 0 is just
            // logged.
            if (receiveMsg.getIsSuccess() == 1) {
                System.out.println("断开连接成功");
                this.disconnect();
                Loading.connectLose = true;
            } else if (receiveMsg.getIsSuccess() == 0) {
                System.out.println("断开连接失败");
            }
        } else if (type == 9) {//抢劫
            beRobbedTime = System.currentTimeMillis();
            // Whole minutes since the last robbery request that was acted on, truncated: 299,999
            // ms gives 4 and 300,000 ms gives 5.
            chaTime = (int) ((beRobbedTime - lastBeRobbedTime) / 60000);
            // A request is acted on if none has been yet or at least five whole minutes have
            // passed; requests inside the window add no item and do not move the window. Example:
            // accepted at minute 0, a request at minute 4 is ignored and one at minute 5 is
            // handled.
            if ((lastBeRobbedTime == 0) | (lastBeRobbedTime != 0 && chaTime >= 5)) {
                // The chance weighs the requester's honour against our exploit; a success queues
                // code 0 and a failure code 5.
                beRobbed = robIsSuccess(receiveMsg.getHonour());
                lastBeRobbedTime = beRobbedTime;
                if (beRobbed) {
                    MainMenuView.demandNum++;
                    MainMenuView.demandF.add(new Friend(receiveMsg.getName(), receiveMsg.getUserId()));
                    MainMenuView.demandI.add(0);
                } else {
                    MainMenuView.demandNum++;
                    MainMenuView.demandF.add(new Friend(receiveMsg.getName(), receiveMsg.getUserId()));
                    MainMenuView.demandI.add(5);
                }
            }
            System.out.println("索要者ID:" + receiveMsg.getUserId() + "索要者昵称" + receiveMsg.getName());
        } else if (type == 10) {//索要的结果
            //被索要成功
            if (receiveMsg.getIsSuccess() == 1) {
                MainMenuView.demandNum++;
                MainMenuView.demandF.add(new Friend(receiveMsg.getName(), receiveMsg.getUserId()));
                MainMenuView.demandI.add(6);
                System.out.println("被索要者Id:" + receiveMsg.getUserId() + "被索要者Name:" + receiveMsg.getName());
                //被索要失败
            } else if (receiveMsg.getIsSuccess() == 0) {
                MainMenuView.demandNum++;
                MainMenuView.demandF.add(new Friend(receiveMsg.getName(), receiveMsg.getUserId()));
                MainMenuView.demandI.add(7);
                System.out.println("被拒绝索要");
            } else if (receiveMsg.getIsSuccess() == 2) {
                MainMenuView.demandNum++;
                MainMenuView.demandF.add(new Friend(receiveMsg.getName(), receiveMsg.getUserId()));
                MainMenuView.demandI.add(8);
            }
        } else if (type == 13) {
            MainMenuView.demandNum++;
            // These system entries use "1" as the id; type 13 carries the content as the name,
            // while 14 and 15 carry the isSuccess number as text.
            MainMenuView.demandF.add(new Friend(receiveMsg.getContent(), "1"));
            MainMenuView.demandI.add(9);
        } else if (type == 14) {
            MainMenuView.demandNum++;
            MainMenuView.demandF.add(new Friend(receiveMsg.getIsSuccess() + "", "1"));
            MainMenuView.demandI.add(10);
        } else if (type == 15) {
            MainMenuView.demandNum++;
            MainMenuView.demandF.add(new Friend(receiveMsg.getIsSuccess() + "", "1"));
            MainMenuView.demandI.add(11);
        } else if (type == 16) {//系统消息
            String sysContent = receiveMsg.getContent();
            if (sysContent == null) {
                return;
            }
            // The content has the form "kind_text[_arg]"; the text of kind 1 is everything after "1_".
            String[] sysInfor = sysContent.split("_");
            // A content without an underscore splits into one part and is ignored.
            if (sysInfor.length < 2) {
                return;
            }
            if (sysInfor[0].equals("0")) {//命令
                // Of the command kind only "ypyclear" does anything: it sets exploit to zero and
                // saves.
                if (sysInfor[1].equals("ypyclear")) {//清零
                    MainMenuView.exploit = 0;
                    UtilTool.saveData(BeachHead.app);
                    return;
                }
            } else if (sysInfor[0].equals("1")) {//系统提示
                // The text is taken from the whole content rather than the second part, so
                // underscores in it survive: "1_a_b" gives "a_b".
                sysInfor[1] = sysContent.substring(2);
                MainMenuView.talkThings talktemp = null;
                MainGame.chatContent = "系统消息:" + sysInfor[1];
                UtilTool.saveData(BeachHead.app);
                // The system note always goes into the world list with id "-1" and the same cap;
                // it is drawn at once only while the world view is open.
                if (MainMenuView.talkState == MainMenuView.talkWorld) {
                    talktemp = new MainMenuView.talkThings();
                    talktemp.teller = "系统消息";
                    talktemp.talkWord = sysInfor[1];
                    talktemp.id = "-1";
                    MainMenuView.talkThingsWorldV.add(talktemp);

                    if (MainMenuView.talkThingsWorldV.size() > MainMenuView.maxNotes)
                        MainMenuView.talkThingsWorldV.removeElementAt(0);
                    MainMenuView.initNotesY();
                    MainMenuView.addTalkNotes(talktemp);
                } else {
                    talktemp = new MainMenuView.talkThings();
                    talktemp.teller = "系统消息";
                    talktemp.talkWord = sysInfor[1];
                    talktemp.id = "-1";
                    MainMenuView.talkThingsWorldV.add(talktemp);

                    if (MainMenuView.talkThingsWorldV.size() > MainMenuView.maxNotes)
                        MainMenuView.talkThingsWorldV.removeElementAt(0);
                }
                return;
            } else if (sysInfor[0].equals("2")) {
                // Kind 2 needs a third part, used as the entry name or, for subkind 5, as a
                // number.
                if (sysInfor.length < 3) {
                    return;
                }
                if (sysInfor[1].equals("0")) {
                    MainMenuView.demandNum++;
                    MainMenuView.demandF.add(new Friend(sysInfor[2] + "", "1"));
                    MainMenuView.demandI.add(13);
                } else if (sysInfor[1].equals("1")) {
                    MainMenuView.demandNum++;
                    MainMenuView.demandF.add(new Friend(sysInfor[2], "1"));
                    MainMenuView.demandI.add(14);
                } else if (sysInfor[1].equals("2")) {
                    MainMenuView.demandNum++;
                    MainMenuView.demandF.add(new Friend(sysInfor[2], "1"));
                    MainMenuView.demandI.add(15);
                } else if (sysInfor[1].equals("3")) {
                    MainMenuView.demandNum++;
                    MainMenuView.demandF.add(new Friend(sysInfor[2], "1"));
                    MainMenuView.demandI.add(16);
                } else if (sysInfor[1].equals("4")) {
                    MainMenuView.demandNum++;
                    MainMenuView.demandF.add(new Friend(sysInfor[2], "1"));
                    MainMenuView.demandI.add(17);
                } else if (sysInfor[1].equals("5")) {
                    int exploitAdd;
                    try {
                        // Subkind 5 adds the parsed integer to exploit and saves; text that is not
                        // an integer is logged and leaves exploit unchanged.
                        exploitAdd = Integer.valueOf(sysInfor[2]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        return;
                    }
                    MainMenuView.exploit = MainMenuView.exploit + exploitAdd;
                    UtilTool.saveData(BeachHead.app);
                    return;
                }
            } else if (sysInfor[0].equals("3")) {
                // Kind 3 queues codes 18 or 19 with an empty name for subkinds 0 and 1; other
                // subkinds do nothing.
                if (sysInfor[1].equals("0")) {
                    MainMenuView.demandNum++;
                    MainMenuView.demandF.add(new Friend("", "1"));
                    MainMenuView.demandI.add(18);
                } else if (sysInfor[1].equals("1")) {
                    MainMenuView.demandNum++;
                    MainMenuView.demandF.add(new Friend("", "1"));
                    MainMenuView.demandI.add(19);
                }
            }
        }
    }

    /**
     * Picks a percentage from the floating-point ratio honour / exploit: at least 2 gives 80, at
     * least 1 gives 50, at least 0.5 gives 30, anything lower 1. Example: honour 300 and exploit
     * 200 give 1.5, so 50. With exploit 0, a positive honour gives infinity and 80, while zero
     * honour gives NaN, which fails every test and gives 1.
     */
    public boolean robIsSuccess(float honour) {
        int chance = 1;
        if (honour / MainMenuView.exploit >= 2) {
            chance = 80;
        } else if (honour / MainMenuView.exploit >= 1) {
            chance = 50;
        } else if (honour / MainMenuView.exploit >= 0.5) {
            chance = 30;
        } else {
            chance = 1;
        }
        // nextInt(100) returns 0 to 99, so a value below chance occurs with probability
        // chance/100.
        return (new Random().nextInt(100) < chance);
    }

    @Override
    public void run() {
        System.out.println("client starting .....");
        // The loop runs while the static socket is set, so disconnect, whether from an error here
        // or a type 8 message, ends it.
        while (socket != null) {
            try {
                // This sends one urgent byte before each read. A broken connection or the end of
                // the stream then throws IOException, which ends the loop through disconnect.
                socket.sendUrgentData(0xFF);// 发送紧急数据
                String line = reader.readLine();
                if (line == null)
                    throw new IOException("end of stream");
                inforParse(line);
            } catch (IOException e) {// 服务器意外关闭程序也要能执行 处理完毕关闭
                this.disconnect();
                Loading.connectLose = true;
            }
        }
    }

    /**
     * Serializes the message with Gson and writes it as one line; it uses the static writer, so a
     * connection must have been opened by a constructor first.
     */
    public static void sendMsg(ReceiveMsg msg) {
        String toServerMsg = gson.toJson(msg);
        writer.println(toServerMsg);
        writer.flush();
    }

}
