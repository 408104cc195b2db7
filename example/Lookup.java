/*
 * Turns each command-line id into the name of the e_2 or g_2 constant holding it, scanning their
 * public fields by reflection and returning the first match, e_2 first.
 */
import b.a.e_2;
import b.a.g_2;
import java.lang.reflect.Field;

/**
 * Prints, for each id given (hex such as 0x7f07005b, or decimal), the constant of e_2 or g_2 that
 * holds it. Run after the build: java -cp target/classes example/Lookup.java ID...
 */
public class Lookup {

    public static void main(String[] args) throws IllegalAccessException {
        for (String arg : args) {
            // Integer.decode reads 0x as hex, else decimal; unparsable input throws.
            System.out.println(arg + " " + nameOf(Integer.decode(arg)));
        }
    }

    static String nameOf(int id) throws IllegalAccessException {
        for (Class<?> holder : new Class<?>[] {e_2.class, g_2.class}) {
            for (Field field : holder.getFields()) {
                if (field.getInt(null) == id) {
                    return holder.getSimpleName() + "." + field.getName();
                }
            }
        }
        return "names no resource";
    }
}
