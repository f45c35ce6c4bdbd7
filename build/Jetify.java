// Rewrites the android.support classes that an old AAR's classes name into their androidx
// counterparts (what Jetifier does for the Android Gradle plugin), for the given class files
// under target/classes; a class that is itself renamed moves to its new path.
// Run by build/android.sh with ASM on the class path.
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

import static java.util.Map.entry;

/**
 * All the work happens in main. Apart from the argument paths, the name table below is its only
 * input.
 */
public class Jetify {
    /**
     * Keys and values are JVM internal names, with slashes and $ before a nested class. Each
     * nested class has its own entry because SimpleRemapper looks up whole names, so
     * ViewPager$OnPageChangeListener is not derived from the ViewPager entry. Map.ofEntries throws
     * on a duplicate key as soon as the class loads.
     */
    static final Map<String, String> MAP = Map.ofEntries(
            entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            entry("android/support/v4/view/ViewPager$OnPageChangeListener", "androidx/viewpager/widget/ViewPager$OnPageChangeListener"),
            entry("android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"),
            entry("android/support/v4/view/MarginLayoutParamsCompat", "androidx/core/view/MarginLayoutParamsCompat"),
            entry("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
            entry("android/support/annotation/NonNull", "androidx/annotation/NonNull"),
            entry("android/support/annotation/Nullable", "androidx/annotation/Nullable"),
            entry("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
            entry("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"),
            entry("android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"),
            entry("android/support/v4/app/DialogFragment", "androidx/fragment/app/DialogFragment"),
            entry("android/support/v4/app/LoaderManager", "androidx/loader/app/LoaderManager"),
            entry("android/support/v4/app/LoaderManager$LoaderCallbacks", "androidx/loader/app/LoaderManager$LoaderCallbacks"),
            entry("android/support/v4/content/Loader", "androidx/loader/content/Loader"),
            entry("android/support/v4/content/LocalBroadcastManager", "androidx/localbroadcastmanager/content/LocalBroadcastManager"),
            entry("android/support/annotation/RequiresApi", "androidx/annotation/RequiresApi"),
            entry("android/support/percent/PercentFrameLayout", "androidx/percentlayout/widget/PercentFrameLayout"),
            entry("android/support/percent/PercentFrameLayout$LayoutParams", "androidx/percentlayout/widget/PercentFrameLayout$LayoutParams"),
            entry("android/support/percent/PercentRelativeLayout", "androidx/percentlayout/widget/PercentRelativeLayout"),
            entry("android/support/percent/PercentRelativeLayout$LayoutParams", "androidx/percentlayout/widget/PercentRelativeLayout$LayoutParams"),
            entry("android/support/percent/PercentLayoutHelper", "androidx/percentlayout/widget/PercentLayoutHelper"),
            entry("android/support/percent/PercentLayoutHelper$PercentLayoutInfo", "androidx/percentlayout/widget/PercentLayoutHelper$PercentLayoutInfo"),
            entry("android/support/percent/PercentLayoutHelper$PercentLayoutParams", "androidx/percentlayout/widget/PercentLayoutHelper$PercentLayoutParams"),
            entry("android/support/percent/PercentLayoutHelper$PercentMarginLayoutParams", "androidx/percentlayout/widget/PercentLayoutHelper$PercentMarginLayoutParams"));

    /**
     * Each argument must be a path that ends in the class's internal name plus .class, written
     * with '/' separators. Otherwise the root computed below comes out wrong. Any read, parse or
     * write failure ends the run, and files handled earlier stay rewritten.
     */
    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            Path file = Path.of(arg);
            ClassReader reader = new ClassReader(Files.readAllBytes(file));
            // Flags 0 keep the frames and max stack values that pass through the remapper instead
            // of recomputing them. Renaming types does not require recomputing them.
            ClassWriter writer = new ClassWriter(0);
            // Rewrites every type reference, descriptor and signature whose name is a key. Names
            // not in the table pass through unchanged.
            reader.accept(new ClassRemapper(writer, new SimpleRemapper(MAP)), 0);
            // The class's own name as read, before any remapping, so it can be matched against the
            // keys.
            String name = reader.getClassName();
            if (MAP.containsKey(name)) {
                // Cuts the old relative path off the argument. For example,
                // target/classes/android/support/v4/view/ViewPager.class minus
                // android/support/v4/view/ViewPager.class leaves target/classes/.
                Path root = Path.of(arg.substring(0, arg.length() - (name + ".class").length()));
                // Deletes the file under its old name, so that name no longer exists beneath the
                // root.
                Files.delete(file);
                file = root.resolve(MAP.get(name) + ".class");
                // The directories of the new package may not exist yet.
                Files.createDirectories(file.getParent());
            }
            // Writes the remapped bytes, either over the original file or at the moved path.
            Files.write(file, writer.toByteArray());
        }
    }
}
