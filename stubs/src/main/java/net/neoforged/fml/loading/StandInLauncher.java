/*
 * Stand-in for the host: does what NeoForge's loader, EMI and REI do when the game starts, then
 * prints what the mod registered.
 */
package net.neoforged.fml.loading;

import com.google.gson.*;
import dev.emi.emi.api.*;
import dev.emi.emi.registry.EmiRegistryImpl;

import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.forge.REIPluginClient;
import me.shedaniel.rei.impl.client.registry.ReiRegistriesImpl;

import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class StandInLauncher {
    private static StandInLauncher launched;

    static {
        // The bus logs through log4j's API, which complains without log4j-core
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    public final IEventBus modBus = BusBuilder.builder().build();
    public final List<Class<?>> annotated = new ArrayList<>();
    public final List<Class<?>> subscribers = new ArrayList<>();
    public final List<TagKey<?>> tags = new ArrayList<>();
    public ModContainer container;
    public Object mod;
    public EmiRegistryImpl emi;
    public ReiRegistriesImpl rei;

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
            for (Path file : walk(root, ".class")) {
                String name = root.relativize(file).toString().replace(java.io.File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
                if (Stream.of(Mod.class, EventBusSubscriber.class, EmiEntrypoint.class, REIPluginClient.class).anyMatch(type::isAnnotationPresent)) {
                    annotated.add(Class.forName(type.getName(), true, loader));
                }
            }
        }
        for (Class<?> type : annotated) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // The side and modid in the annotation are ignored here; NeoForge registers a
            // subscriber only for a matching side and mod.
            if (subscriber != null) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
                subscribers.add(type);
            }
            if (type.isAnnotationPresent(Mod.class)) {
                container = new ModContainer(type.getAnnotation(Mod.class).value());
                // Only an (IEventBus, ModContainer) constructor is found here; NeoForge also
                // accepts other parameter sets, such as ones with Dist.
                mod = type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
            }
        }
        BuiltInRegistries.REGISTRY.forEach(registry -> modBus.post(new RegisterEvent(registry)));
        // data/NAMESPACE/tags/REGISTRY/NAME.json binds a tag of that registry
        for (Path root : roots) {
            for (Path file : walk(root, ".json")) {
                Path path = root.relativize(file);
                // Only tag files directly in the registry folder are read here; Minecraft also
                // reads tags in subfolders.
                if (path.getNameCount() == 5 && path.getName(0).toString().equals("data") && path.getName(2).toString().equals("tags")) {
                    String name = path.getName(4).toString();
                    bindTag(BuiltInRegistries.REGISTRY.stream().filter(r -> r.key().location().getPath().equals(path.getName(3).toString()))
                            .findFirst().orElseThrow(), ResourceLocation.fromNamespaceAndPath(path.getName(1).toString(),
                            name.substring(0, name.length() - 5)), file);
                }
            }
        }
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        emi = runEmi(new RecipeManager());
        rei = runRei(new RecipeManager());
    }

    private static List<Path> walk(Path root, String ending) throws Exception {
        try (Stream<Path> files = Files.walk(root)) {
            return files.filter(f -> f.toString().endsWith(ending)).sorted().toList();
        }
    }

    private <T> void bindTag(Registry<T> registry, ResourceLocation id, Path file) throws Exception {
        Set<T> values = new LinkedHashSet<>();
        try (Reader reader = Files.newBufferedReader(file)) {
            // Each value must be a plain id here; Minecraft also takes #tag references and entries
            // marked as not required.
            for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                values.add(registry.get(ResourceLocation.parse(value.getAsString())));
            }
        }
        TagKey<T> tag = TagKey.create(registry.key(), id);
        registry.bindTag(tag, values);
        tags.add(tag);
    }

    /** Calls every @EmiEntrypoint plugin, as EMI does when it loads, over the given recipes. */
    public EmiRegistryImpl runEmi(RecipeManager recipes) throws ReflectiveOperationException {
        EmiRegistryImpl registry = new EmiRegistryImpl(recipes);
        for (Class<?> type : annotated) {
            if (type.isAnnotationPresent(EmiEntrypoint.class)) {
                ((EmiPlugin) type.getConstructor().newInstance()).register(registry);
            }
        }
        return registry;
    }

    /** Calls every @REIPluginClient plugin, as REI does when it loads: all categories first, then all displays. */
    public ReiRegistriesImpl runRei(RecipeManager recipes) throws ReflectiveOperationException {
        ReiRegistriesImpl registry = new ReiRegistriesImpl(recipes);
        List<REIClientPlugin> plugins = new ArrayList<>();
        for (Class<?> type : annotated) {
            if (type.isAnnotationPresent(REIPluginClient.class)) {
                plugins.add((REIClientPlugin) type.getConstructor().newInstance());
            }
        }
        plugins.forEach(plugin -> plugin.registerCategories(registry));
        plugins.forEach(plugin -> plugin.registerDisplays(registry));
        return registry;
    }

    public void print(PrintStream out) {
        out.println("Loaded mod " + container.getModId() + " (" + mod.getClass().getName() + ")");
        BuiltInRegistries.REGISTRY.forEach(registry -> out.println("Registered " + registry.key().location() + ": "
                + registry.keySet().stream().filter(id -> id.getNamespace().equals(container.getModId())).toList()));
        container.getConfigs().forEach((type, spec) -> out.println("Config " + type + ": " + spec.getValues()));
        tags.forEach(tag -> out.println("Tag " + tag.location()));
        subscribers.forEach(type -> out.println("Subscriber " + type.getName()));
        BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(null)).forEach((type, renderer) ->
                out.println("Renderer of " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type) + ": " + renderer.getClass().getName()));
        emi.workstations.forEach((category, stations) -> out.println("EMI category " + category.getId() + ", workstations " + stations
                + ", " + emi.recipes.stream().filter(r -> r.getCategory() == category).count() + " recipes"));
        rei.workstations.forEach((id, stations) -> out.println("REI category " + id.getIdentifier() + ", workstations " + stations
                + ", " + rei.displays.getOrDefault(id, List.of()).size() + " displays"));
    }
}
