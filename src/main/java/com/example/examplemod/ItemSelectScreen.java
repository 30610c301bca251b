/*
 * Lists every registered item id, sorted by its string form, lets the user narrow the list by
 * typing, and pages through the matches eight rows at a time; clicking a row hands that id to
 * ChestHighlighterClient.setPersistentTargetItem and closes the screen. Display names and
 * lowercase search keys are built once in the constructor. onSearchChanged rebuilds
 * filteredItemIds from those keys and resets the page, then refreshButtons maps the current page
 * onto the fixed row of buttons and records the ids in pageItems. selectItem and renderItemIcons
 * both read pageItems, so a row's label, its icon and what a click picks stay in step.
 */
package com.example.examplemod;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemSelectScreen extends Screen {
    /**
     * Rows per page; it also sets how many row buttons m_7856_ creates and the length of
     * pageItems.
     */
    private static final int PAGE_SIZE = 8;
    private static final int PANEL_WIDTH = 360;
    private static final int PANEL_HEIGHT = 250;
    private static final int ICON_SIZE = 16;

    /**
     * Stream.toList gives an unmodifiable list, and it is never rebuilt, so the full sorted order
     * stays fixed for the screen's life.
     */
    private final List<ResourceLocation> allItemIds;
    private final List<ResourceLocation> filteredItemIds = new ArrayList<>();
    private final List<Button> itemButtons = new ArrayList<>();
    /**
     * Slot i holds the id shown on itemButtons entry i, or null when that row is empty on the
     * current page.
     */
    private final ResourceLocation[] pageItems = new ResourceLocation[PAGE_SIZE];
    private final Map<ResourceLocation, String> itemDisplayNames = new HashMap<>();
    private final Map<ResourceLocation, String> itemSearchKeys = new HashMap<>();

    private EditBox searchBox;
    private Button prevButton;
    private Button nextButton;
    private int page;

    public ItemSelectScreen() {
        super(new TextComponent("Chest ESP Item Selector"));
        this.allItemIds = ForgeRegistries.ITEMS.getKeys().stream()
                .sorted(Comparator.comparing(ResourceLocation::toString))
                .toList();

        this.filteredItemIds.addAll(this.allItemIds);

        // Build search keys once so live filtering is fast.
        for (ResourceLocation itemId : this.allItemIds) {
            Item item = ForgeRegistries.ITEMS.getValue(itemId);
            // If the registry returns null for an id, the id's own string is used as its display
            // name.
            String displayName = item != null ? new ItemStack(item).m_41786_().getString() : itemId.toString();
            itemDisplayNames.put(itemId, displayName);
            // Joining the id and the display name lets one substring test match either of them;
            // Locale.ROOT keeps lowercasing the same on every system locale.
            itemSearchKeys.put(itemId, (itemId + " " + displayName).toLowerCase(Locale.ROOT));
        }
    }

    @Override
    protected void m_7856_() {
        // Centers the panel, e.g. f_96543_ of 480 gives left = (480 - 360) / 2 = 60.
        int left = (this.f_96543_ - PANEL_WIDTH) / 2;
        int top = (this.f_96544_ - PANEL_HEIGHT) / 2;

        // The typed text carries over when the screen is built again, such as on a resize, so the
        // box matches the filter. It is set before the responder, so the page stays too.
        String query = this.searchBox != null ? this.searchBox.m_94155_() : "";
        this.searchBox = new EditBox(this.f_96547_, left + 10, top + 20, PANEL_WIDTH - 20, 20, new TextComponent("Search item id or name"));
        this.searchBox.m_94199_(128);
        this.searchBox.m_94144_(query);
        this.searchBox.m_94151_(this::onSearchChanged);
        this.m_142416_(this.searchBox);
        this.m_94718_(this.searchBox);

        // m_7856_ can run again on the same screen; without this clear a second set would be
        // appended and refreshButtons, which uses get(i) for i below 8, would keep updating the
        // old buttons.
        this.itemButtons.clear();
        for (int i = 0; i < PAGE_SIZE; i++) {
            // A per-iteration copy is needed because the lambda can only capture an effectively
            // final value.
            int index = i;
            Button button = new Button(left + 10, top + 50 + i * 20, PANEL_WIDTH - 20, 18, new TextComponent("-"), btn -> selectItem(index));
            this.itemButtons.add(button);
            this.m_142416_(button);
        }

        // Page changes are not bounded here; refreshButtons clamps page into 0..maxPage.
        this.prevButton = this.m_142416_(new Button(left + 10, top + PANEL_HEIGHT - 28, 80, 20, new TextComponent("< Prev"), btn -> {
            this.page--;
            refreshButtons();
        }));

        this.nextButton = this.m_142416_(new Button(left + PANEL_WIDTH - 90, top + PANEL_HEIGHT - 28, 80, 20, new TextComponent("Next >"), btn -> {
            this.page++;
            refreshButtons();
        }));

        this.m_142416_(new Button(left + PANEL_WIDTH / 2 - 50, top + PANEL_HEIGHT - 28, 100, 20, new TextComponent("Close"), btn -> this.m_7379_()));

        // The restored query does not fire onSearchChanged, so this fills the rows from the
        // filteredItemIds and page already held.
        refreshButtons();
    }

    @Override
    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        this.m_7333_(poseStack);
        super.m_6305_(poseStack, mouseX, mouseY, partialTick);

        ResourceLocation current = ChestHighlighterClient.getCurrentTargetItemId();
        String currentText = current == null ? "none" : current.toString();

        int left = (this.f_96543_ - PANEL_WIDTH) / 2;
        int top = (this.f_96544_ - PANEL_HEIGHT) / 2;

        // Drawn after super.m_6305_ so the icons land on top of the row buttons.
        renderItemIcons(poseStack);

        m_93215_(poseStack, this.f_96547_, this.f_96539_, this.f_96543_ / 2, top + 6, 0xFFFFFF);
        this.f_96547_.m_92883_(poseStack, "Current item: " + currentText, left + 10, top + PANEL_HEIGHT - 44, 0xB0FFB0);

        String keyName = ChestHighlighterClient.OPEN_MENU_KEY.m_90863_().getString();
        String colorKeyName = ChestHighlighterClient.OPEN_COLOR_SETTINGS_KEY.m_90863_().getString();
        this.f_96547_.m_92883_(poseStack, "Menu key: " + keyName, left + 10, top + PANEL_HEIGHT - 56, 0xA0A0A0);
        this.f_96547_.m_92883_(poseStack, "Color key: " + colorKeyName, left + 180, top + PANEL_HEIGHT - 56, 0xA0A0A0);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // The search box gets each key first; only keys it does not consume reach the default
        // handling.
        if (this.searchBox != null && this.searchBox.m_7933_(keyCode, scanCode, modifiers)) {
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (this.searchBox != null && this.searchBox.m_5534_(codePoint, modifiers)) {
            return true;
        }
        return super.m_5534_(codePoint, modifiers);
    }

    private void onSearchChanged(String value) {
        // Asterisks are dropped and spaces trimmed, so " *Stone* " becomes "stone"; a query of
        // only "*" ends up empty and shows every item.
        String needle = value.toLowerCase(Locale.ROOT).replace("*", "").trim();

        this.filteredItemIds.clear();
        if (needle.isEmpty()) {
            this.filteredItemIds.addAll(this.allItemIds);
        } else {
            for (ResourceLocation itemId : this.allItemIds) {
                String searchKey = itemSearchKeys.get(itemId);
                if (searchKey != null && searchKey.contains(needle)) {
                    this.filteredItemIds.add(itemId);
                }
            }
        }

        // A narrower list may have fewer pages than the current one, so filtering always restarts
        // at the first page.
        this.page = 0;
        refreshButtons();
    }

    private void refreshButtons() {
        // 17 matches gives (16) / 8 = 2, so pages 0 to 2; with no matches, -1 / 8 truncates to 0
        // in Java, so page stays 0.
        int maxPage = Math.max(0, (this.filteredItemIds.size() - 1) / PAGE_SIZE);
        if (this.page < 0) {
            this.page = 0;
        } else if (this.page > maxPage) {
            this.page = maxPage;
        }

        int baseIndex = this.page * PAGE_SIZE;
        for (int i = 0; i < PAGE_SIZE; i++) {
            int itemIndex = baseIndex + i;
            Button button = this.itemButtons.get(i);

            // Rows past the end of the list get a "-" label, f_93623_ false and a null slot, which
            // selectItem then ignores.
            if (itemIndex < this.filteredItemIds.size()) {
                ResourceLocation itemId = this.filteredItemIds.get(itemIndex);
                this.pageItems[i] = itemId;
                button.f_93623_ = true;
                button.m_93666_(new TextComponent(buildButtonLabel(itemId)));
            } else {
                this.pageItems[i] = null;
                button.f_93623_ = false;
                button.m_93666_(new TextComponent("-"));
            }
        }

        // Each arrow has f_93623_ true only when a page exists on its side.
        this.prevButton.f_93623_ = this.page > 0;
        this.nextButton.f_93623_ = this.page < maxPage;
    }

    private void selectItem(int pageIndex) {
        // Reading pageItems, not filteredItemIds, ties the click to the id the row was showing.
        ResourceLocation selected = this.pageItems[pageIndex];
        if (selected == null) {
            return;
        }

        ChestHighlighterClient.setPersistentTargetItem(selected);

        // The chat message is only sent when f_96541_ and its f_91074_ are both non-null.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_5661_(new TextComponent("Chest ESP item set: " + selected), false);
        }

        this.m_7379_();
    }

    private String buildButtonLabel(ResourceLocation itemId) {
        String displayName = itemDisplayNames.getOrDefault(itemId, itemId.toString());
        String rawLabel = displayName + " | " + itemId;
        // Labels are cut to 360 - 48 = 312 pixels of text, narrower than the 340-wide row buttons.
        return this.f_96547_.m_92834_(rawLabel, PANEL_WIDTH - 48);
    }

    private void renderItemIcons(PoseStack poseStack) {
        if (this.f_96541_ == null) {
            return;
        }

        for (int i = 0; i < PAGE_SIZE; i++) {
            ResourceLocation itemId = this.pageItems[i];
            if (itemId == null) {
                continue;
            }

            // The item is looked up again every frame; ids with no registry entry get no icon.
            Item item = ForgeRegistries.ITEMS.getValue(itemId);
            if (item == null) {
                continue;
            }

            Button button = this.itemButtons.get(i);
            int iconX = button.f_93620_ + 2;
            // Centers the 16-pixel icon vertically: a m_93694_ value of 18 gives an offset of (18
            // - 16) / 2 = 1.
            int iconY = button.f_93621_ + (button.m_93694_() - ICON_SIZE) / 2;
            this.f_96542_.m_115203_(new ItemStack(item), iconX, iconY);
        }
    }
}
