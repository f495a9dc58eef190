/*
 * Defines the spellbook item. Using it makes the server send an open-screen message for the used
 * hand through ModNetworking, and its tooltip adds three translated, colored lines.
 */
package com.calrivan.scalespellbook.item;

import com.calrivan.scalespellbook.network.ModNetworking;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class ScaleSpellbookItem extends class_1792 {
    public ScaleSpellbookItem(final class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(final class_1937 world, final class_1657 user, final class_1268 hand) {
        final class_1799 stack = user.method_5998(hand);
        // The message goes out only when field_9236 is false and the user is a class_3222, so on
        // the other side the call just returns.
        if (!world.field_9236 && user instanceof class_3222 player) {
            ModNetworking.sendOpenScreen(player, hand);
        }

        // The held stack is returned unchanged. Only the field_9236 flag passed as the second
        // argument differs between the two sides.
        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public boolean method_7886(final class_1799 stack) {
        // Returns true for every stack, whatever its data.
        return true;
    }

    @Override
    public void method_7851(
            final class_1799 stack,
            final class_1937 world,
            final List<class_2561> tooltip,
            final class_1836 context
    ) {
        tooltip.add(class_2561.method_43471("item.scalespellbook.scale_spellbook.tooltip.open").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("item.scalespellbook.scale_spellbook.tooltip.self").method_27692(class_124.field_1064));
        tooltip.add(class_2561.method_43471("item.scalespellbook.scale_spellbook.tooltip.range").method_27692(class_124.field_1065));
    }
}
