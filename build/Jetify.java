// Rewrites the android.support classes that an old AAR's classes name into their androidx
// counterparts (what Jetifier does for the Android Gradle plugin), in place, for the given
// class files. Run by build/android.sh with ASM on the class path.
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

public class Jetify {
    static final Map<String, String> MAP = Map.of(
            "android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
            "android/support/v4/view/ViewPager$OnPageChangeListener", "androidx/viewpager/widget/ViewPager$OnPageChangeListener",
            "android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter");

    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            Path file = Path.of(arg);
            ClassReader reader = new ClassReader(Files.readAllBytes(file));
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, new SimpleRemapper(MAP)), 0);
            Files.write(file, writer.toByteArray());
        }
    }
}
