#!/usr/bin/env python3
"""Makes what kotlinc, javac and Robolectric need from the app's sources and res and the AARs that
Maven copied into target/aar. Run by exec-maven-plugin in generate-sources; Python stdlib only.
  usage: android-res.py BASEDIR ANDROID_ALL_JAR
  0. src/main/java -> target/src-main, less the files listed in leave-out.txt
     and the committed R pieces (aapt's R is the built copy)
  1. each AAR's classes.jar (and libs/*.jar) -> unzipped into target/classes; AAR assets
     and then src/main/assets -> target/merged/assets (into the resource apk)
  2. each AAR's res -> target/aar-res/<aar>/res, rewritten for Debian's aapt (Android 10):
     <macro>s expanded ; also <id name=x/> and <dimen>N%</dimen>
     -> <item type=...>, "@id/x" -> "@+id/x", duplicate <attr> in a <declare-styleable>
     dropped, format= dropped on android: attrs there
  3. android attrs newer than framework-res.apk (API 29), e.g. android:lStar, get their real
     ids (read from android.R$attr in android-all) in a stub package 'android' (-I stub.apk)
  4. aapt -> R.java for the app and every AAR package (target/generated-sources/r)
     and the binary resources + manifest that Robolectric loads (target/app.ap_).
     -v31+ folders are skipped (framework-res.apk is API 29).
  5. target/test-classes/com/android/tools/test_config.properties for Robolectric
"""
import re, shutil, subprocess, sys, zipfile
from pathlib import Path

FW = "/usr/share/android-framework-res/framework-res.apk"
MAX_V = 30
base, android_all = Path(sys.argv[1]).resolve(), sys.argv[2]
tool = "aapt"
T = base / "target"

# 0. the sources that are in the build
java, src_main = base / "src/main/java", T / "src-main"
left_out = {l.split("#")[0].strip() for l in (base / "leave-out.txt").read_text().splitlines()}
r_pieces = re.compile(r"com/valneria/itiaowu/R(\.\d)?\.java$")
shutil.rmtree(src_main, ignore_errors=True)
for f in java.rglob("*"):
    rel = f.relative_to(base).as_posix()
    if f.is_file() and rel not in left_out and not r_pieces.search(rel):
        (src_main / f.relative_to(java)).parent.mkdir(parents=True, exist_ok=True)
        shutil.copy2(f, src_main / f.relative_to(java))
manifest, app_res = base / "src/main/AndroidManifest.xml", base / "src/main/res"
app_pkg = re.search(r'<manifest\b[^>]*\bpackage="([^"]+)"', manifest.read_text())
if not app_pkg:
    sys.exit(f"android-res: {manifest} needs package=\"...\" (aapt reads no Gradle namespace)")
app_pkg = app_pkg.group(1)
app_res_dirs = [app_res] if app_res.is_dir() else []
if not shutil.which(tool) or not Path(FW).exists():
    sys.exit(f"android-res: needs {tool} and {FW}: apt-get install aapt android-framework-res")
aars = sorted((T / "aar").glob("*.aar"))
if not aars:
    sys.exit("android-res: no AAR in target/aar (run it through mvn)")

def run(cmd):
    r = subprocess.run([str(c) for c in cmd], capture_output=True, text=True)
    out = "\n".join(l for l in (r.stdout + r.stderr).splitlines()
                    if l.strip() and "ResourceType W" not in l and not l.startswith("max res"))
    if r.returncode:
        sys.exit(" ".join(map(str, cmd)) + "\n" + out)
    return r.stdout

# 1. classes; 2a. res and package names
classes, res_root = T / "classes", T / "aar-res"
classes.mkdir(parents=True, exist_ok=True)
for d in (res_root, T / "merged"):
    shutil.rmtree(d, ignore_errors=True)
res_dirs, packages, services = [], set(), {}
for aar in aars:
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        for e in names:
            if e == "classes.jar" or (e.startswith("libs/") and e.endswith(".jar")):
                with z.open(e) as f, zipfile.ZipFile(f) as jar:
                    for m in jar.namelist():
                        if m.startswith("META-INF/services/") and not m.endswith("/"):
                            services.setdefault(m, []).append(jar.read(m))   # joined below
                            continue
                        keep = not m.startswith("META-INF/") or m.endswith(".kotlin_module")
                        if keep and not m.endswith("/") and not m.endswith("module-info.class"):
                            jar.extract(m, classes)
            elif e.startswith("assets/") and not e.endswith("/"):
                z.extract(e, T / "merged")
        if "R.txt" in names and z.read("R.txt").strip():
            packages.add(re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1))
        res = [e for e in names if e.startswith("res/") and not e.endswith("/")
               and not (re.search(r"-v(\d+)(-|/)", e) and int(re.search(r"-v(\d+)(-|/)", e).group(1)) > MAX_V)]
        if res:
            z.extractall(res_root / aar.stem, res)
            res_dirs.append(res_root / aar.stem / "res")

for m, parts in services.items():
    (classes / m).parent.mkdir(parents=True, exist_ok=True)
    (classes / m).write_bytes(b"\n".join(parts))
if (base / "src/main/assets").is_dir():  # the app's assets win over the AARs'
    shutil.copytree(base / "src/main/assets", T / "merged/assets", dirs_exist_ok=True)
assets = ["-A", T / "merged/assets"] if (T / "merged/assets").is_dir() else []

# 2b. rewrite library res
xmls = [p for d in res_dirs for p in d.rglob("*.xml")]
macros = {}
for p in xmls:
    if p.parent.name.startswith("values"):
        macros.update((n, v.strip()) for n, v in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', p.read_text("utf-8"), re.S))
def expand(m, depth=0):
    v = macros[m.group(1)]
    return re.sub(r"@macro/(\w+)", lambda n: expand(n, depth + 1), v) if depth < 9 else v
def dedupe_styleable(m):
    seen, out = set(), []
    for part in re.split(r"(<attr\b[^>]*?/>)", m.group(0)):
        a = re.match(r'<attr\b[^>]*?name="([^"]+)"', part)
        if a:
            if a.group(1) in seen:
                continue
            seen.add(a.group(1))
            if a.group(1).startswith("android:"):
                part = re.sub(r'\s+format="[^"]*"', "", part)
        out.append(part)
    return "".join(out)
android_attrs = set()
for p in xmls:
    s = o = p.read_text("utf-8")
    s = re.sub(r"@macro/(\w+)", expand, s)
    if p.parent.name.startswith("values"):
        s = re.sub(r"\s*<macro name=.*?</macro>", "", s, flags=re.S)
        s = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
        s = re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe_styleable, s, flags=re.S)
        android_attrs.update(re.findall(r'name="android:(\w+)"', s))
    else:  # aapt v1 wants an id declared before "@id/x" names it
        s = s.replace('"@id/', '"@+id/')
    android_attrs.update(re.findall(r"\bandroid:(\w+)=", s))
    if s != o:
        p.write_text(s, "utf-8")
android_attrs.update(re.findall(r"\bandroid:(\w+)=", "".join(p.read_text("utf-8") for p in app_res.rglob("*.xml"))))

# 3. stub package 'android' with the attrs framework-res.apk lacks, at their real ids
have = set(re.findall(r"spec resource 0x0101\w{4} android:attr/(\w+)", run(["aapt", "dump", "resources", FW])))
ids = dict(re.findall(r"int (\w+) = (\d+);", run(["javap", "-constants", "-cp", android_all, "android.R$attr"])))
missing = sorted(a for a in android_attrs - have if a in ids)
includes = ["-I", FW]
if missing:
    stub = T / "android-stub"
    (stub / "res/values").mkdir(parents=True, exist_ok=True)
    (stub / "AndroidManifest.xml").write_text('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    (stub / "res/values/attrs.xml").write_text("<resources>\n" + "".join(
        f'  <attr name="{a}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n'
        f'  <public type="attr" name="{a}" id="0x{int(ids[a]):08x}"/>\n' for a in missing) + "</resources>\n")
    run(["aapt", "package", "-f", "-x", "-M", stub / "AndroidManifest.xml", "-S", stub / "res", "-F", stub / "stub.apk"])
    includes += ["-I", stub / "stub.apk"]

# 4. R.java + resource apk; the app's res wins over the libraries'
gen, apk = T / "generated-sources/r", T / "app.ap_"
shutil.rmtree(gen, ignore_errors=True)
gen.mkdir(parents=True)
extra = ["--extra-packages", ":".join(sorted(packages - {app_pkg}))]
# the first -S wins
run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "--max-res-version", MAX_V,
     "-M", manifest, *[a for d in app_res_dirs + res_dirs for a in ("-S", d)], *assets, *includes, *extra, "-J", gen, "-F", apk])
for r_java in gen.rglob("R.java"):  # without the javadoc javac reads 5x less
    r_java.write_text(re.sub(r"/\*\*.*?\*/\s*", "", r_java.read_text(), flags=re.S))

# 5. Robolectric's build-system config (what AGP writes for unitTests.includeAndroidResources)
cfg = T / "test-classes/com/android/tools"
cfg.mkdir(parents=True, exist_ok=True)
(cfg / "test_config.properties").write_text(
    f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\nandroid_custom_package={app_pkg}\n")
print(f"android-res: {tool}, {len(aars)} AARs, {len(res_dirs)} res folders, R for {len(packages | {app_pkg})} "
      f"packages, stub android attrs: {' '.join(missing) or 'none'}")
