/*
 * Stand-in for the host (NeoForge's loader, with EMI's and REI's plugin loading), for kaleidoscope_tavern:
 * finds the mod's annotated classes on the class path, builds the mod bus, constructs the @Mod class,
 * registers the subscribers, fires the registration events, reads the tag files and prints what was registered.
 */
package net.neoforged.fml.loading;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class StandInLauncher {
    private static final List<String> ANNOTATIONS = List.of("Lnet/neoforged/fml/common/Mod;",
            "Lnet/neoforged/fml/common/EventBusSubscriber;", "Ldev/emi/emi/api/EmiEntrypoint;",
            "Lme/shedaniel/rei/forge/REIPluginClient;");
    private static StandInLauncher launched;

    static {
        // The bus logs through log4j's API; without log4j-core it complains on start
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    public final IEventBus modBus = BusBuilder.builder().build();
    public final List<Class<?>> annotated = new ArrayList<>();
    public final List<Class<?>> subscribers = new ArrayList<>();
    public final List<TagKey<?>> tags = new ArrayList<>();
    public ModContainer container;
    public Object mod;

    private StandInLauncher() {
    }

    public static void main(String[] args) throws Exception {
        launch().print(System.out);
    }

    /** Loads the mod once per run, as the game does; later calls return the same launch. */
    public static synchronized StandInLauncher launch() throws Exception {
        if (launched == null) {
            launched = new StandInLauncher();
            launched.load();
        }
        return launched;
    }

    private void load() throws Exception {
        Class.forName(Items.class.getName());
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Path> roots = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources(""))) {
            if (url.getProtocol().equals("file")) {
                roots.add(Path.of(url.toURI()));
            }
        }
        for (Path root : roots) {
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
                    if (ANNOTATIONS.stream().anyMatch(bytes::contains)) {
                        String name = root.relativize(file).toString().replace(java.io.File.separatorChar, '.');
                        annotated.add(Class.forName(name.substring(0, name.length() - 6), true, loader));
                    }
                }
            }
        }
        for (Class<?> type : annotated) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
                subscribers.add(type);
            }
        }
        for (Class<?> type : annotated) {
            Mod annotation = type.getAnnotation(Mod.class);
            if (annotation != null) {
                container = new ModContainer(annotation.value());
                mod = type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
            }
        }
        BuiltInRegistries.REGISTRY.forEach(registry -> modBus.post(new RegisterEvent(registry)));
        for (Path root : roots) {
            bindTags(root.resolve("data"));
        }
    }

    /** Binds each data/NAMESPACE/tags/REGISTRY/NAME.json to the registry of that name. */
    private void bindTags(Path data) throws IOException {
        if (!Files.isDirectory(data)) {
            return;
        }
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                Path relative = data.relativize(file);
                if (relative.getNameCount() != 4 || !relative.getName(1).toString().equals("tags")) {
                    continue;
                }
                String name = relative.getName(3).toString();
                bindTag(BuiltInRegistries.REGISTRY.stream()
                                .filter(r -> r.key().location().getPath().equals(relative.getName(2).toString()))
                                .findFirst().orElseThrow(),
                        ResourceLocation.fromNamespaceAndPath(relative.getName(0).toString(), name.substring(0, name.length() - 5)),
                        file);
            }
        }
    }

    private <T> void bindTag(Registry<T> registry, ResourceLocation id, Path file) throws IOException {
        Set<T> values = new LinkedHashSet<>();
        try (Reader reader = Files.newBufferedReader(file)) {
            for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                T entry = registry.get(ResourceLocation.parse(value.getAsString()));
                if (entry == null) {
                    throw new IllegalStateException("Unknown entry " + value + " in tag " + id);
                }
                values.add(entry);
            }
        }
        TagKey<T> tag = TagKey.create(registry.key(), id);
        registry.bindTag(tag, values);
        tags.add(tag);
    }

    public void print(PrintStream out) {
        out.println("Loaded mod " + container.getModId() + " (" + mod.getClass().getName() + ")");
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            out.println("Registered " + registry.key().location() + ": " + registry.keySet().stream()
                    .filter(id -> id.getNamespace().equals(container.getModId())).toList());
        }
        container.getConfigs().forEach((type, spec) -> out.println("Config " + type + ": " + spec.getValues()));
        tags.forEach(tag -> out.println("Tag " + tag.location()));
        subscribers.forEach(type -> out.println("Subscriber " + type.getName()));
    }
}
