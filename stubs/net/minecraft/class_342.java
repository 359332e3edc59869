// Stand-in for Minecraft 1.21.1's TextFieldWidget (class_342), for running the mod without the game.
package net.minecraft;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String field_2092 = "";
    private int field_2108 = 32;
    private boolean field_2095 = true, field_2094 = true;
    private int field_2102; // cursor

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
        this.textRenderer = textRenderer;
    }
    public void method_1880(int maxLength) {
        field_2108 = maxLength;
        if (field_2092.length() > maxLength) method_1852(field_2092);
    }
    public void method_1858(boolean drawsBackground) { field_2095 = drawsBackground; }
    public void method_1888(boolean editable) { field_2094 = editable; }
    public String method_1882() { return field_2092; }
    public void method_1852(String text) {
        field_2092 = text.length() > field_2108 ? text.substring(0, field_2108) : text;
        field_2102 = field_2092.length();
    }
    public boolean method_20315() { return field_22764 && method_25370() && field_2094; }
    public void method_1867(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) if (c != '\u00a7' && c >= ' ' && c != 127) sb.append(c);
        int room = field_2108 - field_2092.length();
        if (room <= 0) return;
        String add = sb.length() > room ? sb.substring(0, room) : sb.toString();
        field_2092 = field_2092.substring(0, field_2102) + add + field_2092.substring(field_2102);
        field_2102 += add.length();
    }
    public void method_16873(int offset) {
        int a = Math.max(0, Math.min(field_2102, field_2102 + offset)), b = Math.min(field_2092.length(), Math.max(field_2102, field_2102 + offset));
        field_2092 = field_2092.substring(0, a) + field_2092.substring(b);
        field_2102 = a;
    }
    public boolean method_25400(char chr, int modifiers) {
        if (!method_20315() || chr == '\u00a7' || chr < ' ' || chr == 127) return false;
        method_1867(Character.toString(chr));
        return true;
    }
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!field_22764 || !method_25370()) return false;
        // Only backspace, delete, the arrows, home and end work here, one character at a time. The
        // game also handles selection, whole-word moves with control, and copy, cut and paste.
        switch (keyCode) {
            case 259: if (field_2094) method_16873(-1); return true;
            case 261: if (field_2094) method_16873(1); return true;
            case 262: field_2102 = Math.min(field_2092.length(), field_2102 + 1); return true;
            case 263: field_2102 = Math.max(0, field_2102 - 1); return true;
            case 268: field_2102 = 0; return true;
            case 269: field_2102 = field_2092.length(); return true;
            default: return false;
        }
    }
    public void method_25348(double mouseX, double mouseY) {
        int dx = (int) mouseX - method_46426() - (field_2095 ? 4 : 0);
        int i = 0;
        while (i < field_2092.length() && textRenderer.method_1727(field_2092.substring(0, i + 1)) <= dx) i++;
        field_2102 = i;
    }
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {}
}
