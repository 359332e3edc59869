/*
 * Static fields hold the client's copy of level, EXP, kill counts and flags; ExperimentClient's
 * receivers overwrite them, and its key handler and MinecraftClientMixin read them.
 */
package com.example.experiment.client;

import java.util.HashMap;
import java.util.Map;

// サーバーから同期された殺戮データのクライアント側コピー
public class ClientGenocideData {
    public static int lv = 1;
    public static int exp = 0;
    public static Map<String, Integer> kills = new HashMap<>();
    public static Map<String, Integer> globalReputation = new HashMap<>();
    public static Map<String, Integer> globalKills = new HashMap<>();
    public static boolean aborted = false;
    public static boolean chargedShotActive = false;
}
