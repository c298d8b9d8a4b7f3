// Stand-in for NeoForge's loader: constructs the @Mod class with a real event bus, then posts the mod bus events.
package host;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.MixinEnvironment;

public final class NeoForgeHost {
	private static String modId;

	public static synchronized String start() throws Exception {
		if (modId == null) {
			Class<?> modClass = findModClass(Path.of(ClassLoader.getSystemResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent());
			modId = modClass.getAnnotation(Mod.class).value();
			IEventBus bus = BusBuilder.builder().build();
			// Only a constructor taking just the bus is looked up; NeoForge can also pass the mod
			// container or dist to a @Mod constructor.
			modClass.getConstructor(IEventBus.class).newInstance(bus);
			bus.post(new ModifyDefaultComponentsEvent());
			bus.post(new RegisterClientTooltipComponentFactoriesEvent());
			MixinEnvironment.getCurrentEnvironment().audit();
		}
		return modId;
	}

	/** Finds the mod's @Mod class beside its mods.toml without loading any other class, as a mixin class must never load. */
	private static Class<?> findModClass(Path root) throws Exception {
		List<Path> classes;
		try (Stream<Path> files = Files.walk(root)) {
			classes = files.filter(file -> file.toString().endsWith(".class")).toList();
		}
		for (Path file : classes) {
			ClassNode node = new ClassNode();
			try (InputStream in = Files.newInputStream(file)) {
				new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
			}
			for (AnnotationNode annotation : node.visibleAnnotations != null ? node.visibleAnnotations : List.<AnnotationNode>of()) {
				if (annotation.desc.equals("Lnet/neoforged/fml/common/Mod;")) {
					return Class.forName(node.name.replace('/', '.'));
				}
			}
		}
		throw new ClassNotFoundException("@Mod");
	}

	public static void main(String[] args) throws Exception {
		FabricHost.printRegistrations(start());
	}
}
