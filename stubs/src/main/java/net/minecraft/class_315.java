// Stand-in for Minecraft 1.20.1's GameOptions (intermediary class_315): the cloud setting.
package net.minecraft;

public class class_315 {
    public class_4063 cloudRenderMode = class_4063.field_18164;

    public class_4063 method_1632() {
        return cloudRenderMode;
    }
}
