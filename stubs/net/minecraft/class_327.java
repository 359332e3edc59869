// Stand-in for Minecraft 1.21.1's TextRenderer (class_327), for running the mod without the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    public final int field_2000 = 9;
    static final int CHAR_WIDTH = 6; // every glyph is 6 px wide here

    public int method_1727(String text) { return text == null ? 0 : text.codePointCount(0, text.length()) * CHAR_WIDTH; }
    public int method_27525(class_5348 text) { return method_1727(text.getString()); }
    public int method_30880(class_5481 text) {
        int[] n = {0};
        text.accept((index, style, codePoint) -> { n[0]++; return true; });
        return n[0] * CHAR_WIDTH;
    }
    // Splits on spaces (and line breaks) so that each line fits in the width; a word longer than the width is cut.
    public List<class_5481> method_1728(class_5348 text, int width) {
        class_2583 style = text instanceof class_2561 t ? t.method_10866() : class_2583.field_24360;
        int max = Math.max(1, width / CHAR_WIDTH);
        List<class_5481> lines = new ArrayList<>();
        for (String para : text.getString().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : para.split(" ", -1)) {
                while (word.length() > max) {
                    if (line.length() > 0) { lines.add(class_5481.method_30747(line.toString(), style)); line.setLength(0); }
                    lines.add(class_5481.method_30747(word.substring(0, max), style));
                    word = word.substring(max);
                }
                if (line.length() > 0 && line.length() + 1 + word.length() > max) {
                    lines.add(class_5481.method_30747(line.toString(), style));
                    line.setLength(0);
                } else if (line.length() > 0) line.append(' ');
                line.append(word);
            }
            lines.add(class_5481.method_30747(line.toString(), style));
        }
        return lines;
    }
}
