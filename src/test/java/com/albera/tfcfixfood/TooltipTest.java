/*
 * Checks the tooltip lines added for stacks with TFC food data. A thirst line shows water
 * truncated to a whole number, followed by coloured nutrient lines in grain, vegetables, fruit,
 * meat, dairy order. Each kind can be switched off in ModConfig, and the text is in Ukrainian for
 * ru_ru and uk_ua clients.
 */
package com.albera.tfcfixfood;

import static example.ExampleHost.tfcFood;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.albera.tfcfixfood.TFCFoodFix.ModConfig;
import example.ExampleHost;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import org.junit.Before;
import org.junit.Test;

public class TooltipTest {
    private final ExampleHost host = new ExampleHost(TFCFoodFix.class);
    /**
     * Water 1 and only the fifth nutrient, dairy; values run grain, fruit, vegetables, meat,
     * dairy.
     */
    private final ItemStack dairy = tfcFood(1F, 0F, 0F, 0F, 0F, 1F);

    /**
     * Runs after the host's constructor has synced config, so it also undoes the thirst-off file
     * the config test saves, which stays on disk until the JVM exits.
     */
    @Before
    public void reset() {
        ModConfig.showThirstTooltip = true;
        ModConfig.showNutrientsTooltip = true;
        ExampleHost.setLanguage("en_us");
    }

    @Test
    public void showsTruncatedThirstAndNutrientsInDisplayOrder() throws Exception {
        // Water 2.7 shows as +2, and the zero dairy value gets no line.
        assertEquals(asList("§bRestores thirst: +2", "§eGrain: +1.0", "§aVegetables: +3.0", "§dFruit: +2.0", "§cMeat: +4.0"),
                host.tooltip(tfcFood(2.7F, 1F, 2F, 3F, 4F, 0F)));
    }

    @Test
    public void ukrainianForRuAndUkClientsOnly() throws Exception {
        for (String language : new String[] { "ru_ru", "uk_ua", "de_de" }) {
            ExampleHost.setLanguage(language);
            assertEquals(language.equals("de_de") ? "§bRestores thirst: +1" : "§bВідновлює спрагу: +1", host.tooltip(dairy).get(0));
        }
    }

    @Test
    public void switchesOffOrShortNutrientsDropTheirLines() throws Exception {
        ModConfig.showThirstTooltip = false;
        assertEquals(asList("§fDairy: +1.0"), host.tooltip(dairy));
        ModConfig.showThirstTooltip = true;
        ModConfig.showNutrientsTooltip = false;
        assertEquals(asList("§bRestores thirst: +1"), host.tooltip(dairy));
        ModConfig.showNutrientsTooltip = true;
        // Only four nutrient values, so no nutrient line at all.
        assertEquals(asList("§bRestores thirst: +1"), host.tooltip(tfcFood(1F, 1F, 1F, 1F, 1F)));
    }

    @Test
    public void emptyStackOrNoFoodCapabilityGetsNothing() throws Exception {
        dairy.func_190918_g(1);
        assertTrue(host.tooltip(dairy).isEmpty());
        assertTrue(host.tooltip(new ItemStack(new Item(), 1)).isEmpty());
    }

    @Test
    public void savedConfigReachesTheTooltipOnlyForThisMod() throws Exception {
        ExampleHost.saveThirstTooltipOff();
        host.post(new ConfigChangedEvent.OnConfigChangedEvent("techguns"));
        // An event for another mod id must not reload this mod's config.
        assertTrue(ModConfig.showThirstTooltip);
        host.post(new ConfigChangedEvent.OnConfigChangedEvent(TFCFoodFix.MODID));
        assertEquals(asList("§fDairy: +1.0"), host.tooltip(dairy));
    }
}
