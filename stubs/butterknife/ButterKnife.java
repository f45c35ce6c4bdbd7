// Stand-in for butterknife.ButterKnife of the ButterKnife runtimes (8.1.0 and 10.x): the app holds the
// generated binders of both generations, Foo$$ViewBinder (8.x: a ViewBinder driven by a Finder) and
// Foo_ViewBinding (10.x: a constructor taking the target and its view). bind() runs whichever binder
// the target's class, or the nearest superclass that has one, comes with.
package butterknife;

import android.app.Activity;
import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ButterKnife {

    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(View target) {
        return bind(target, target);
    }

    @SuppressWarnings("unchecked")
    public static Unbinder bind(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null && !cls.getName().startsWith("android"); cls = cls.getSuperclass()) {
            try {
                Class<?> binding = Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader());
                return (Unbinder) binding.getConstructor(cls, View.class).newInstance(target, source);
            } catch (ClassNotFoundException ignored) {
                // no 10.x binder: look for an 8.x one
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), e);
            }
            try {
                Class<?> binder = Class.forName(cls.getName() + "$$ViewBinder", true, cls.getClassLoader());
                return ((ViewBinder<Object>) binder.getDeclaredConstructor().newInstance()).bind(Finder.VIEW, target, source);
            } catch (ClassNotFoundException ignored) {
                // neither: try the superclass
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), e);
            }
        }
        return Unbinder.EMPTY;
    }
}
