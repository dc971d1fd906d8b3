// Stands in for the host, Minecraft with Fabric Loader, Mixin, Figura and playerAnimator: it starts
// the mod as Fabric Loader does and plays one frame for one hand through the mixin handlers, which
// Mixin would weave into their targets.
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dev.kosmx.playerAnim.api.TransformType;
import dev.kosmx.playerAnim.core.util.Vec3f;
import dev.kosmx.playerAnim.impl.IAnimatedPlayer;
import dev.kosmx.playerAnim.impl.animation.AnimationApplier;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import org.figuramc.figura.model.ParentType;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Host {
    /** The handler of each mixin in the config, by its annotation. */
    public static final Map<Class<?>, Method> handlers = new HashMap<>();

    static class Player extends class_1309 implements IAnimatedPlayer {
        final AnimationApplier animation = new AnimationApplier();

        @Override
        public AnimationApplier playerAnimator_getAnimation() { return animation; }
    }

    /**
     * Runs only the first main entrypoint and the first client entrypoint and reads only the first
     * mixin config, whereas Fabric Loader runs every listed entrypoint and config.
     */
    public static void start() throws Exception {
        JsonObject mod = read("fabric.mod.json");
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        ((ModInitializer) create(entrypoints.getAsJsonArray("main").get(0).getAsString())).onInitialize();
        ((ClientModInitializer) create(entrypoints.getAsJsonArray("client").get(0).getAsString())).onInitializeClient();
        JsonObject config = read(mod.getAsJsonArray("mixins").get(0).getAsString());
        for (JsonElement mixin : config.getAsJsonArray("client")) {
            for (Method method : Class.forName(config.get("package").getAsString() + "." + mixin.getAsString()).getDeclaredMethods()) {
                for (Class<? extends Annotation> annotation : List.of(Inject.class, Redirect.class)) {
                    if (method.isAnnotationPresent(annotation)) {
                        method.setAccessible(true);
                        // Keeps one handler per annotation, so a later handler of the same kind
                        // replaces the earlier one, whereas Mixin would apply both.
                        handlers.put(annotation, method);
                    }
                }
            }
        }
    }

    /** A player whose animation plays, on the hand's item bone, {@code px,py,pz rx,ry,rz sx,sy,sz} as given. */
    public static class_1309 player(String hand, String... transform) {
        Player player = new Player();
        for (int i = 0; i < transform.length; i++) {
            String[] v = transform[i].split(",");
            player.animation.play(hand + "Item", TransformType.values()[i],
                    new Vec3f(Float.parseFloat(v[0]), Float.parseFloat(v[1]), Float.parseFloat(v[2])));
        }
        return player;
    }

    /** The head of the held-item render, class_989.method_4192. */
    public static void renderHeldItem(class_1309 entity, class_1306 arm) throws Exception {
        call(Inject.class, entity, new class_1799(), null, arm, new class_4587(), null, 0, new CallbackInfo("method_4192", false));
    }

    /** One dispatch of Figura's Avatar.pivotPartRender, on a fresh pose stack. */
    public static void pivotPartRender(ParentType parent, Consumer<class_4587> itemRender) throws Exception {
        call(Redirect.class, itemRender, new class_4587(), parent, itemRender);
    }

    public static void main(String[] args) throws Exception {
        start();
        boolean left = args[0].equals("left");
        renderHeldItem(player(args[0], Arrays.copyOfRange(args, 1, args.length)), left ? class_1306.field_6182 : class_1306.field_6183);
        for (int dispatch = 1; dispatch <= 2; dispatch++) {
            int n = dispatch;
            pivotPartRender(left ? ParentType.LeftItemPivot : ParentType.RightItemPivot,
                    stack -> System.out.println("dispatch " + n + ", item rendered with pose:\n" + stack.pose));
        }
    }

    private static Object create(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    private static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Host.class.getResourceAsStream("/" + resource))).getAsJsonObject();
    }

    private static void call(Class<?> annotation, Object... args) throws Exception {
        Method handler = handlers.get(annotation);
        // Invokes the handler on a new instance of the mixin class, whereas Mixin merges it into
        // the target and runs it on the target's instance.
        handler.invoke(create(handler.getDeclaringClass().getName()), args);
    }
}
