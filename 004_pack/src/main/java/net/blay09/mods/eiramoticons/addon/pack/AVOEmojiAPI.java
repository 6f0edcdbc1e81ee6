/*
 * Downloads a JSON object from a web script and registers one emote per key, named ":key:",
 * keeping the key's string value as the image location. Each name is also added to the client's
 * list of all emotes and to a space-separated listing registered as an emote group. Images load
 * later in loadEmoticonImage, which parses the stored value as a URI.
 */
package net.blay09.mods.eiramoticons.addon.pack;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Map;

import net.blay09.mods.eiramoticons.ClientProxy;
import net.blay09.mods.eiramoticons.api.EiraMoticonsAPI;
import net.blay09.mods.eiramoticons.api.EmoteLoaderException;
import net.blay09.mods.eiramoticons.api.IEmoticon;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.TextComponentTranslation;

public class AVOEmojiAPI extends AbstractEmotePack {

    public AVOEmojiAPI() {
        try (InputStreamReader reader = new InputStreamReader(new URL("https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec").openStream())) {

            Gson gson = new Gson();
            JsonObject root = gson.fromJson(reader, JsonObject.class);
            // Gson returns null for an empty response body.
            if (root == null) {
                throw new EmoteLoaderException("Failed to grab AVO API emotes");
            }

            StringBuilder sb = new StringBuilder();

            // Each entry maps an emote name to the URL of its image
            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                IEmoticon emoticon = EiraMoticonsAPI.registerEmoticon(":" + entry.getKey() + ":", this);
                emoticon.setLoadData(entry.getValue().getAsString());
                emoticon.setTooltip(I18n.func_135052_a("AVO Emoji API"));
                // For keys "a" and "b" the listing becomes " :a: :b:".
                sb.append(" ").append(":").append(entry.getKey()).append(":");

                ClientProxy.allEmotes.add(entry.getKey());
            }


            EiraMoticonsAPI.registerEmoticonGroup("AVO Emoji API", EiraMoticonsAPI.replaceEmoticons(new TextComponentTranslation("eiramoticons:command.list.avoemojiapi", sb.toString())));
        } catch (Exception e) {
            // This also wraps the exception thrown for a null response, making it the cause.
            throw new EmoteLoaderException("Unhandled exception", e);
        }
    }

    @Override
    public void loadEmoticonImage(IEmoticon emoticon) {
        try {
            // Relies on the constructor having stored a String as load data.
            EiraMoticonsAPI.loadImage(emoticon, new URI((String) emoticon.getLoadData()));
        } catch (URISyntaxException e) {
            throw new EmoteLoaderException(e);
        }
    }

}
