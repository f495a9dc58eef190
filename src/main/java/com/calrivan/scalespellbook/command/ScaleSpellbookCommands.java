/*
 * Registers an operator-only /scalespellbook command tree with get, set and reset branches, each
 * acting on the player who runs it. The get branch reads the stored completed percentage from
 * ScalePlayerData. The set and reset branches go through ScaleService.requestAdminCast instead of
 * writing data, so that service decides whether the change is accepted. Each branch sends the
 * player translated feedback and returns a numeric command result.
 */
package com.calrivan.scalespellbook.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.calrivan.scalespellbook.data.ScalePlayerData;
import com.calrivan.scalespellbook.scale.ScaleConstants;
import com.calrivan.scalespellbook.scale.ScaleService;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class ScaleSpellbookCommands {
    private ScaleSpellbookCommands() {
    }

    public static void initialize() {
        // The requires check sits on the root literal, so every subcommand inherits the level 2
        // check, and a source that fails it cannot reach any branch.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("scalespellbook").requires(source -> source.method_9259(2))
                        .then(class_2170.method_9247("get").executes(context -> {
                            class_3222 player = context.getSource().method_9207();
                            int current = ScalePlayerData.of(player).scalespellbook$getCompletedPercentage();
                            context.getSource().method_9226(
                                    () -> class_2561.method_43469("command.scalespellbook.current", current),
                                    false
                            );
                            // The percentage itself becomes the command's result, for example 75
                            // for a player at 75, so a caller storing the result gets the size and
                            // not a success count.
                            return current;
                        }))
                        .then(class_2170.method_9247("set")
                                .then(class_2170.method_9244("percentage", IntegerArgumentType.integer(
                                                ScaleConstants.MIN_PERCENTAGE,
                                                ScaleConstants.MAX_PERCENTAGE
                                        ))
                                        .executes(context -> {
                                            class_3222 player = context.getSource().method_9207();
                                            // Brigadier rejects values outside
                                            // MIN_PERCENTAGE..MAX_PERCENTAGE while parsing, so
                                            // this value is already in range.
                                            int percentage = IntegerArgumentType.getInteger(context, "percentage");
                                            boolean accepted = ScaleService.INSTANCE.requestAdminCast(player, percentage);
                                            context.getSource().method_9226(
                                                    () -> accepted
                                                            ? class_2561.method_43469("command.scalespellbook.requested", percentage)
                                                            : class_2561.method_43471("command.scalespellbook.rejected"),
                                                    false
                                            );
                                            // Returning 1 on acceptance and 0 on rejection lets
                                            // callers tell whether the request went through.
                                            return accepted ? 1 : 0;
                                        })))
                        .then(class_2170.method_9247("reset").executes(context -> {
                            class_3222 player = context.getSource().method_9207();
                            // Reset makes the same request as set, using NORMAL_PERCENTAGE. It can
                            // therefore be rejected too, and it never writes the stored percentage
                            // directly.
                            boolean accepted = ScaleService.INSTANCE.requestAdminCast(player, ScaleConstants.NORMAL_PERCENTAGE);
                            context.getSource().method_9226(
                                    () -> accepted
                                            ? class_2561.method_43469(
                                            "command.scalespellbook.requested", ScaleConstants.NORMAL_PERCENTAGE
                                    )
                                            : class_2561.method_43471("command.scalespellbook.rejected"),
                                    false
                            );
                            return accepted ? 1 : 0;
                        }))
        ));
    }
}
