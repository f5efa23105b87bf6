/*
 * Replays a file of U3dPlugin calls, one per line, after Robolectric starts the launcher activity,
 * with the Android log echoed to standard output. Each line gives a static method's name and its
 * string arguments, which are converted and invoked by reflection. Threads started during the
 * replay are joined before the activity's finishing state is printed.
 */
import com.dorronix.sdk.U3dPlugin;

import d.e.b.MainActivity;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the hosts' part: Android launches the launcher activity, then the Unity game calls
 * U3dPlugin's public static methods, one line of the calls file each: the method's name and its
 * arguments, separated by "|". The Android log, with what reaches Unity and the ads, goes to
 * standard output. Run: mvn -q test -Dtest=UnityHostExample -Dcalls=example/calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() throws Exception {
        // Echoes every Log call to standard output, which is how the ad and Unity lines become
        // visible.
        ShadowLog.stream = System.out;
        // setup() runs onCreate, so ActivityHolder.mActivity and the channel settings are in place
        // before any call is replayed.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
            if (!line.isBlank()) {
                // The limit -1 keeps trailing empty fields: "U3dCallIOS|104||" gives the three
                // arguments "104", "" and "", where a plain split would give one and match no
                // three-parameter method.
                String[] parts = line.split("\\|", -1);
                call(parts[0], Arrays.copyOfRange(parts, 1, parts.length));
            }
        }
        // Threads alive now but not before the replay count as its workers; each gets up to five
        // seconds to finish.
        Set<Thread> workers = new HashSet<>(Thread.getAllStackTraces().keySet());
        workers.removeAll(before);
        for (Thread worker : workers) {
            worker.join(5000);
        }
        System.out.println("activity finishing: " + activity.isFinishing());
    }

    /**
     * Takes the first public method of that name and argument count in getMethods order, so
     * overloads of equal arity are not told apart.
     */
    private static void call(String name, String[] args) throws Exception {
        for (Method method : U3dPlugin.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals(name) && types.length == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    // int and long parameters are parsed, throwing NumberFormatException on
                    // non-numeric text; every other parameter gets the raw string.
                    values[i] = types[i] == int.class ? Integer.valueOf(args[i])
                            : types[i] == long.class ? Long.valueOf(args[i]) : args[i];
                }
                System.out.println("call " + name + Arrays.toString(args));
                Object result = method.invoke(null, values);
                if (method.getReturnType() != void.class) {
                    System.out.println("  returned " + result);
                }
                return;
            }
        }
        // Thrown here, it ends the replay, and later lines are not run.
        throw new NoSuchMethodException(name + " with " + args.length + " arguments");
    }
}
