/*
 * Changes default item components through the Fabric default-item-component event. One item gets
 * field_50071 set to 16, and ten items go through maxDamage with values from 32 to 500. One more
 * item gets class_10590(2, 1.5f), and every class_1743 instance gets class_10590(1, 1.5f). Nothing
 * changes until init() has registered the listener; the edits then apply whenever the event fires.
 */
package dev.worldgen.aer.registry;

import java.util.function.Predicate;

import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.class_10590;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_9323;
import net.minecraft.class_9334;

public interface AERItemModifications {
  static void init() {
    DefaultItemComponentEvents.MODIFY.register(
      context -> {
        context.modify(
          class_1802.field_8598,
          builder -> builder.method_57840(
            class_9334.field_50071,
            16));
        context.modify(
          class_1802.field_8547,
          builder -> maxDamage(builder, 500));
        context.modify(
          class_1802.field_18138,
          builder -> maxDamage(builder, 32));
        context.modify(
          class_1802.field_8560,
          builder -> maxDamage(builder, 48));
        context.modify(
          class_1802.field_8578,
          builder -> maxDamage(builder, 48));
        context.modify(
          class_1802.field_8807,
          builder -> maxDamage(builder, 96));
        context.modify(
          class_1802.field_8845,
          builder -> maxDamage(builder, 120));
        context.modify(
          class_1802.field_8335,
          builder -> maxDamage(builder, 120));
        context.modify(
          class_1802.field_8825,
          builder -> maxDamage(builder, 120));
        context.modify(
          class_1802.field_8322,
          builder -> maxDamage(builder, 120));
        context.modify(
          class_1802.field_8303,
          builder -> maxDamage(builder, 120));
        context.modify(
          class_1802.field_49814,
          builder -> builder.method_57840(
            class_9334.field_55878,
            new class_10590(2, 1.5f)));
        // The cast selects the predicate overload of modify, whose callback also receives the
        // matched item; the item is ignored here, so every match gets the same value.
        context.modify(
          (Predicate<class_1792>) item -> item instanceof class_1743,
          (builder, item) -> builder.method_57840(
            class_9334.field_55878,
            new class_10590(1, 1.5f)));
      });
  }

  /**
   * Sets field_50072 to the given number and field_49629 to 0 on the same builder and returns it
   * so calls can chain; for example maxDamage(builder, 48) leaves field_50072 at 48 and
   * field_49629 at 0.
   */
  static class_9323.class_9324 maxDamage(class_9323.class_9324 builder, int durability) {
    return builder
        .method_57840(
          class_9334.field_50072,
          durability)
        .method_57840(
          class_9334.field_49629,
          0);
  }
}
