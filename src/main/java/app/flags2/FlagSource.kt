/*
 * One class serves many unrelated roles, chosen by the integer kind that each constructor sets.
 * The matching object is stored in the untyped value field, and each method casts value back to
 * the type it expects. So a method works only on an instance built by the matching constructor.
 * The kinds cover: an async main-looper Handler or an empty deque; a Context, a display or shared
 * preferences; a content loader; a settings store or flag; a payload; a view overlay; a reflected
 * field; and a client secret. load() and queryContent() read flag data for the phenotype and
 * settings interfaces. load() reads either a content provider or, on debug builds, a local
 * overrides file.
 */
package app.flags2

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroupOverlay
import android.view.WindowManager
import androidx.collection.ArrayMap
import app.model.Payload
import checks.Checks
import encoding.FormEncoding
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import phenotype.Absent
import phenotype.ContentLoader
import phenotype.DirectBoot
import phenotype.FlagLoader
import phenotype.FlagOverrides
import phenotype.Present
import phenotype.ValueSupplier
import settings.SettingFlag
import settings.SettingsReader
import settings.SettingsStore
import settings.ValueQuery

open class FlagSource : ValueQuery, FlagLoader, ValueSupplier {
    var value : Any? = null
    /**
     * Kinds set here: 3 and any other number through the Int constructor; 8, 11 and any other
     * number through the Context constructor; then 7 loader, 6 store, 5 flag, 9 payload, 1
     * overlay, 10 field and 12 secret.
     */
    val kind: Int

    constructor(kind: Int)
    {
        this.kind = kind
        // Kind 3 gets an asynchronous Handler on the main looper. Every other number passed here
        // gets an empty ArrayDeque.
        when (kind) {
            3 -> {
                // Asynchronous handler on the main looper
                val look = Looper.getMainLooper()
                // Handler.createAsync exists from API 28. Older releases reach the hidden
                // three-argument constructor by reflection, where the final true asks for
                // asynchronous messages.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    value = Handler.createAsync(look)
                } else {
                    try {
                        val constructor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(
                            Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                        )
                            value = constructor.newInstance(look, null, true)
                    } catch (e: IllegalAccessException) {
                        // If the constructor cannot be found or called, this falls back to an
                        // ordinary synchronous Handler on the same looper.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        value = Handler(look)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        value = Handler(look)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        value = Handler(look)
                    } catch (e: InvocationTargetException) {
                        // A failure thrown inside the constructor itself is not swallowed.
                        // Unchecked causes are rethrown as they are, and anything else is wrapped
                        // in a RuntimeException.
                        val cause : Throwable? = e.cause
                        if (cause is RuntimeException) throw cause
                        if (cause is Error) throw cause
                        throw RuntimeException(cause)
                    }
                }
            }
            else -> {
                value = ArrayDeque<Any>()
            }
        }
    }

    constructor(context: Context, kind: Int)
    {
        this.kind = kind

        // Kind 8 keeps the context itself, which load() later casts back. Kind 11 keeps the window
        // manager's default display. Every other kind tries to read another package's shared
        // preferences.
        if(this.kind == 8)
        {
            value = context
        }
        else if(this.kind == 11)
        {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            value = windowManager.defaultDisplay
        }
        else
        {
            try {
                value = context.let {
                    try {
                        // If the package is not installed, NameNotFoundException leaves value
                        // null. Any other failure is logged and also leaves value null, which
                        // getBoolean2 then treats as false.
                        val remoteContext = it.createPackageContext("com.google.android.gms", Context.CONTEXT_INCLUDE_CODE or Context.CONTEXT_IGNORE_SECURITY)
                        remoteContext.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE)
                    } catch (unused: PackageManager.NameNotFoundException) {
                        null
                    }
                }
            } catch (th: Throwable) {
                Log.w("GmscoreFlag", "Error while getting SharedPreferences ", th)
                value = null
            }
        }
    }

    constructor(loader: ContentLoader) {
        this.kind = 7
        this.value = loader
    }

    constructor(store: SettingsStore) {
        this.kind = 6
        this.value = store
    }

    constructor(flag: SettingFlag) {
        this.kind = 5
        this.value = flag
    }

    constructor(payload: Payload) {
        this.kind = 9
        this.value = payload
    }
    /**
     * Stores the ViewGroup's overlay rather than the ViewGroup, because removeFromOverlay casts
     * value to ViewGroupOverlay.
     */
    constructor(overlay: ViewGroup) {
        this.kind = 1
        this.value = overlay.overlay
    }

    constructor(field: Field) {
        this.kind = 10
        this.value = field
    }

    /**
     * The secret becomes the password half of authorizationHeader.
     */
    constructor(clientSecret : String) {
        this.kind = 12
        Checks.notNull(clientSecret, "mClientSecret cannot be null")
        value = clientSecret
    }


    /**
     * Builds a one-entry Basic auth header. User and secret each go through FormEncoding.encode,
     * are joined by a colon, and are Base64-encoded without line breaks. For example, user "u" and
     * secret "s" give "Basic dTpz" if encoding leaves them unchanged. A non-String value throws
     * ClassCastException.
     */
    public fun authorizationHeader(user: String): kotlin.collections.Map<String, String> {
            return java.util.Collections.singletonMap<String, String>(
                "Authorization",
                "Basic " + Base64.encodeToString(("" + FormEncoding.encode(user) + ":" + FormEncoding.encode(this.value as String)).toByteArray(),
                        Base64.NO_WRAP))
    }


    /**
     * Returns false when the preferences are absent or the key is missing. Any exception,
     * including a stored value that is not a boolean or a value of another kind, is logged and
     * also gives false.
     */
    public fun getBoolean2(key: String) : Boolean{

        var z = false
        try {
            val sh : SharedPreferences?
            sh = value as SharedPreferences?
             if (sh === null) {
                return false
            }
            return sh.getBoolean(key, false)


        } catch (th : Throwable) {
            Log.w("GmscoreFlag", "Error while reading from SharedPreferences ", th)
            return z

        }
    }


    /**
     * Looks up the held flag's key through SettingFlag.context's content resolver, not through any
     * context stored on this instance.
     */
    override fun queryContent(): Any? {

        val flag = value as SettingFlag
        return SettingsReader.read(SettingFlag.context.contentResolver, flag.key)
    }


    public fun removeFromOverlay(view: View?)
    {
        val overlay : ViewGroupOverlay
        overlay = value as ViewGroupOverlay
        overlay.remove(view)
    }

    /**
     * Kind 7 returns the loader's rows as a key-to-value map. Every other kind treats value as a
     * Context and returns Present(FlagOverrides) or Absent.INSTANCE, so only kind 8 instances can
     * take that path.
     */
    override fun load(): Any? {


        when (this.kind) {
            7 -> {
                val loader = this.value as ContentLoader
                val query = loader.resolver.query(loader.uri, ContentLoader.PROJECTION, null, null, null)
                if (query == null) {
                    return Collections.emptyMap<String, String>()
                }
                try {
                    val count = query.count
                    if (count == 0) {
                        return Collections.emptyMap<String, String>()
                    }
                    // Up to 256 rows go into a compact ArrayMap. Larger results go into a HashMap
                    // sized to the row count with load factor 1.0, so it need not grow; 300 rows
                    // gives HashMap(300, 1.0f). Column 0 is the key and column 1 the value, and a
                    // repeated key keeps its last row.
                    val hashMap: MutableMap<String, String> = if (count <= 256) ArrayMap<String, String>(count) else HashMap<String, String>(count, 1.0f)
                    while (query.moveToNext()) {
                        hashMap[query.getString(0)] = query.getString(1)
                    }
                    return hashMap
                } finally {
                    // Once a cursor exists it is closed on every path, including an exception
                    // while reading rows.
                    query.close()
                }
            }
            else -> {
                var context : Context = value as Context

                val str = Build.TYPE
                val str2 = Build.TAGS
                // Override files are only read on eng/userdebug builds signed with dev or test keys
                if (("eng" == str || "userdebug" == str) && (str2.contains("dev-keys") || str2.contains("test-keys"))) {
                    // Where direct boot is supported, the file is read from device-protected
                    // storage, so it can be reached before the user unlocks the device.
                    if (DirectBoot.isSupported() && !context.isDeviceProtectedStorage) {
                        context = context.createDeviceProtectedStorageContext()
                    }
                    // Disk reads and writes are allowed on this thread while the file is found and
                    // parsed. The finally block restores the policy saved before both calls.
                    val allowThreadDiskReads = StrictMode.allowThreadDiskReads()
                    try {
                        StrictMode.allowThreadDiskWrites()
                        val overrides = run {
                            val file : File
                            try {
                                file = File(context.getDir("phenotype_hermetic", 0), "overrides.txt")
                            } catch(e: RuntimeException){
                                Log.e("HermeticFileOverrides", "no data dir", e)
                                // Because run is inline, this return leaves load() itself with
                                // Absent; the finally block still restores the thread policy.
                                return Absent.INSTANCE
                            }

                            if (file.exists()) {

                                 Present(file)
                            }else {
                                Absent.INSTANCE
                            }
                        }

                        if (overrides.isPresent()) {

                            val file2 = overrides.get() as File
                            val overridesFile = file2
                            val flagOverrides : FlagOverrides
                            flagOverrides = try {
                                var bufferedReader = BufferedReader(InputStreamReader(FileInputStream(overridesFile)))
                                try {
                                    val hashMap2 = HashMap<String, HashMap<String, String>>()
                                    val hashMap3 = HashMap<String, String>()
                                    while (true) {
                                        val readLine = bufferedReader.readLine() ?: break
                                        // Each line is split on spaces into at most three parts:
                                        // package, URI-encoded flag name and URI-encoded value,
                                        // and the value may itself contain spaces. For example,
                                        // "pkg my%20flag a b" gives package "pkg", flag "my flag"
                                        // and value "a b". Lines with fewer parts are logged and
                                        // skipped.
                                        val split  : Array<String> = java.util.regex.Pattern.compile(" ").split(readLine, 3)
                                        if (split.size != 3) {
                                            Log.e("HermeticFileOverrides", if (readLine.isNotEmpty()) "Invalid: $readLine" else "Invalid: ")
                                        } else {
                                            val str3 = split[0]
                                            val decode = Uri.decode(split[1])
                                            // hashMap3 caches decoded values by their raw text, so
                                            // repeated values are decoded once. A decoded value of
                                            // 1024 or more characters is cached only when
                                            // Uri.decode returned the very same String instance.
                                            var str4: String? = hashMap3[split[2]]
                                            if (str4 == null) {
                                                str4 = Uri.decode(split[2]);
                                                if (str4.length < 1024 || str4 === split[2]) {
                                                    hashMap3[split[2]] = str4
                                                }
                                            }

                                            // Overrides are grouped by package. A later line for
                                            // the same package and flag replaces the earlier
                                            // value.
                                            if (!hashMap2.containsKey(str3)) {
                                                hashMap2[str3] = HashMap<String,String>()
                                            }
                                            val h = hashMap2[str3]
                                            h!![decode] = str4
                                        }
                                    }
                                    val valueOf = overridesFile.toString()
                                    Log.i("HermeticFileOverrides", java.lang.StringBuilder(valueOf.length + 7).append("Parsed ").append(valueOf).toString())
                                    bufferedReader.close()
                                     FlagOverrides(hashMap2)

                                } catch (th2: Throwable) {
                                    // On any failure while parsing, the reader is closed and the
                                    // original throwable is rethrown. An exception from close is
                                    // dropped in favour of it.
                                    try {
                                        bufferedReader.close()
                                        throw th2
                                    } catch (th3: Throwable) {

                                        throw th2
                                    }
                                }
                            } catch (e2: IOException) {
                                // An IOException, whether from opening the file or passed on by
                                // the parse block, surfaces as an unchecked RuntimeException from
                                // load().
                                throw RuntimeException(e2)
                            }
                            return  Present(flagOverrides)
                        }
                    } finally {
                        StrictMode.setThreadPolicy(allowThreadDiskReads)
                    }
                }
                // Reached on builds that are not eng or userdebug with dev or test keys, and when
                // no overrides file exists.
                return Absent.INSTANCE
            }
        }

    }



}
