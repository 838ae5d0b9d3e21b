#!/usr/bin/env python3
"""The Android step of the Maven build; pom.xml runs it in generate-sources, from the project root.

1. Copies the sources that sources.list brings into the build to target/included-src, where both
   compilers (Kotlin, then javac) read them.
2. Unpacks each AAR that Maven resolved (target/dependency-paths.txt) to target/aar/, and unzips its
   classes.jar and libs/*.jar into target/classes (test-scope AARs into target/test-classes).
3. Links the resources with Debian's aapt: the app's src/main/res, a generated values folder that
   pins every resource that R.java names to R.java's number (public.xml) and declares R.id's ids,
   and each AAR's res (values rewritten for aapt v1). The library R classes go to
   target/generated-sources/r; the app's R is the project's own R.java.
4. Writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
5. Compiles the stand-in of the native library "secret" (stubs/native/secret.c) for this machine into
   target/native/libsecret.so, where the test JVMs' java.library.path points.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
TARGET = os.path.join(ROOT, "target")
JAVA = os.path.join(ROOT, "src", "main", "java")
RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
R_JAVA = os.path.join(JAVA, "com", "solreto", "zx", "R.java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TEST_ONLY_AARS = ("monitor-",)


def read_sources_list():
    """sources.list: one path under src/main/java a line (a file or a folder); '!path' leaves it out."""
    inc, exc = [], []
    with open(os.path.join(ROOT, "sources.list")) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                (exc if line.startswith("!") else inc).append(line.lstrip("!").rstrip("/"))
    return inc, exc


def matches(rel, entries):
    return any(rel == e or rel.startswith(e + "/") for e in entries)


def copy_sources():
    inc, exc = read_sources_list()
    dest = os.path.join(TARGET, "included-src")
    wanted = set()
    for dirpath, _, files in os.walk(JAVA):
        for name in files:
            rel = os.path.relpath(os.path.join(dirpath, name), JAVA).replace(os.sep, "/")
            if matches(rel, inc) and not matches(rel, exc):
                wanted.add(rel)
    removed = False
    for dirpath, _, files in os.walk(dest):
        for name in files:
            rel = os.path.relpath(os.path.join(dirpath, name), dest).replace(os.sep, "/")
            if rel not in wanted:
                os.remove(os.path.join(dirpath, name))
                removed = True
    for rel in wanted:
        src, dst = os.path.join(JAVA, rel), os.path.join(dest, rel)
        if not os.path.exists(dst) or os.path.getmtime(dst) != os.path.getmtime(src):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)
    print(f"android_build: {len(wanted)} source files in the build")
    return removed


def rewrite_values(res_dir):
    """aapt v1 rejects <id name="x"/> and format= on <attr name="android:...">: rewrite both."""
    for dirpath, _, files in os.walk(res_dir):
        if not os.path.basename(dirpath).startswith("values"):
            continue
        for name in files:
            path = os.path.join(dirpath, name)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            new = re.sub(r"<id name=", '<item type="id" name=', text)
            new = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                         lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), new)
            if new != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(new)


def unpack_aars():
    """Returns [(res dir, package)] of the AARs that carry resources."""
    with open(os.path.join(TARGET, "dependency-paths.txt")) as f:
        paths = [p for p in f.read().strip().split(os.pathsep) if p.endswith(".aar")]
    libraries = []
    for aar in paths:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(TARGET, "aar", name)
        if not os.path.exists(os.path.join(out, ".done")):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            rewrite_values(os.path.join(out, "res"))
            classes = os.path.join(TARGET, "test-classes" if name.startswith(TEST_ONLY_AARS) else "classes")
            jars = [os.path.join(out, "classes.jar")]
            libs = os.path.join(out, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            members = []
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        wanted = [m for m in z.namelist() if not m.startswith("META-INF/")
                                  or m.startswith("META-INF/services/") or m.endswith(".kotlin_module")]
                        z.extractall(classes, wanted)
                        members += wanted
            with open(os.path.join(out, ".classes"), "w") as f:
                f.write("\n".join(members))
            open(os.path.join(out, ".done"), "w").close()
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
                package = re.search(r'package="([^"]+)"', f.read()).group(1)
            libraries.append((res, package))
    return libraries


def drop_stale_classes():
    """A source left the build: delete the app's compiled classes (not the AARs'), so nothing
    compiles against a class that is no longer built."""
    keep = set()
    aars = os.path.join(TARGET, "aar")
    for name in os.listdir(aars):
        listing = os.path.join(aars, name, ".classes")
        if os.path.exists(listing):
            with open(listing) as f:
                keep.update(line for line in f.read().split("\n") if line)
    classes = os.path.join(TARGET, "classes")
    for dirpath, _, files in os.walk(classes):
        for name in files:
            rel = os.path.relpath(os.path.join(dirpath, name), classes).replace(os.sep, "/")
            if rel not in keep:
                os.remove(os.path.join(dirpath, name))


def r_fields():
    """{type: [(field, value)]} read off R.java (int fields only)."""
    fields, current = {}, None
    with open(R_JAVA, encoding="utf-8") as f:
        for line in f:
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                current = m.group(1)
                continue
            m = re.match(r"\s*public static (?:final )?int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
            if m and current and current != "styleable":
                fields.setdefault(current, []).append((m.group(1), int(m.group(2), 0)))
    return fields


VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "attr": "attr",
              "bool": "bool", "integer": "integer", "array": "array", "string-array": "array",
              "integer-array": "array", "plurals": "plurals", "fraction": "fraction", "drawable": "drawable"}


def defined_resources():
    """{(type, R field name): resource name} of what src/main/res defines."""
    found = {}

    def add(rtype, name):
        found[(rtype, re.sub(r"[.:-]", "_", name))] = name

    if not os.path.isdir(RES):
        return found
    for folder in os.listdir(RES):
        rtype = folder.split("-")[0]
        path = os.path.join(RES, folder)
        for name in os.listdir(path):
            file = os.path.join(path, name)
            if rtype == "values":
                with open(file, encoding="utf-8") as f:
                    text = f.read()
                text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
                for tag, attrs in re.findall(r"<([\w-]+)((?:\s+[\w:]+=\"[^\"]*\")*)\s*/?>", text):
                    named = re.search(r'\bname="([^"]+)"', attrs)
                    if not named:
                        continue
                    if tag == "item":
                        typed = re.search(r'\btype="([^"]+)"', attrs)
                        if typed:
                            add(typed.group(1), named.group(1))
                    elif tag in VALUE_TAGS and not named.group(1).startswith("android:"):
                        add(VALUE_TAGS[tag], named.group(1))
            else:
                add(rtype, name.split(".")[0])
                if rtype in ("layout", "menu", "navigation", "xml"):
                    with open(file, encoding="utf-8") as f:
                        for rid in re.findall(r'"@\+id/([\w.]+)"', f.read()):
                            add("id", rid)
    return found


def write_public_values():
    """target/res-gen/values: public.xml pinning each defined resource to R.java's number."""
    fields, defined = r_fields(), defined_resources()
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for field, value in fields.get("id", []):
        lines.append(f'    <item type="id" name="{field}"/>')
    for rtype, entries in sorted(fields.items()):
        if rtype in UNPINNED:
            # aapt v1 needs attr as the first type; R.java's attr numbers (type 0x04, after anim)
            # and anim numbers (0x01) cannot be pinned: aapt numbers them and
            # patch_unpinned_numbers follows it.
            continue
        for field, value in entries:
            name = field if rtype == "id" else defined.get((rtype, field))
            if name:
                lines.append(f'    <public type="{rtype}" name="{name}" id="0x{value:08x}"/>')
    lines.append("</resources>")
    out = os.path.join(TARGET, "res-gen", "values")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "public.xml"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")
    return os.path.dirname(out)


def run_aapt(libraries):
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--non-constant-id", "--auto-add-overlay", "-J", gen,
           "-M", MANIFEST, "-I", FRAMEWORK, "-F", os.path.join(TARGET, "app.ap_")]
    for res in [RES, write_public_values()] + [r for r, _ in libraries]:
        if os.path.isdir(res):
            cmd += ["-S", res]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    packages = sorted({p for _, p in libraries} - {"com.solreto.zx"})
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("android_build: aapt failed")
    patch_unpinned_numbers(os.path.join(gen, "com", "solreto", "zx", "R.java"))
    os.remove(os.path.join(gen, "com", "solreto", "zx", "R.java"))


UNPINNED = ("attr", "anim")


def patch_unpinned_numbers(generated):
    """In the build's copy of R.java, R.attr, R.anim and the R.styleable arrays take aapt's numbers."""
    with open(generated, encoding="utf-8") as f:
        text = f.read()
    new = {}
    for rtype in UNPINNED:
        body = re.search(r"public static final class %s \{(.*?)\n    \}" % rtype, text, re.S)
        if body:
            new[rtype] = {n: int(v, 0) for n, v in
                          re.findall(r"public static int (\w+)=(0x[0-9a-fA-F]+);", body.group(1))}
    old_to_new = {v: new["attr"][n] for n, v in r_fields().get("attr", []) if n in new.get("attr", {})}
    copy = os.path.join(TARGET, "included-src", "com", "solreto", "zx", "R.java")
    with open(copy, encoding="utf-8") as f:
        lines = f.read().split("\n")
    current = None
    for i, line in enumerate(lines):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            current = m.group(1)
        elif current in UNPINNED:
            m = re.match(r"(\s*public static (?:final )?int (\w+) = )(0x[0-9a-fA-F]+|\d+);", line)
            if m and m.group(2) in new.get(current, {}):
                lines[i] = f"{m.group(1)}{new[current][m.group(2)]};"
        elif current == "styleable" and "int[]" in line:
            lines[i] = re.sub(r"\b\d{10}\b", lambda n: str(old_to_new.get(int(n.group(0)), n.group(0))), line)
    with open(copy, "w", encoding="utf-8") as f:
        f.write("\n".join(lines))


def write_test_config():
    out = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n"
                f"android_merged_assets={ASSETS}\n"
                f"android_resource_apk={os.path.join(TARGET, 'app.ap_')}\n"
                "android_custom_package=com.solreto.zx\n")


def build_native():
    """gcc with the running JDK's JNI headers; the library's name is the one SecretKeyProvider loads."""
    java_home = os.path.dirname(os.path.dirname(os.path.realpath(shutil.which("javac"))))
    include = os.path.join(java_home, "include")
    out = os.path.join(TARGET, "native")
    os.makedirs(out, exist_ok=True)
    subprocess.run(["gcc", "-shared", "-fPIC", "-I", include, "-I", os.path.join(include, "linux"),
                    "-o", os.path.join(out, "libsecret.so"), os.path.join(ROOT, "stubs", "native", "secret.c")],
                   check=True)


def main():
    os.makedirs(TARGET, exist_ok=True)
    removed = copy_sources()
    libraries = unpack_aars()
    if removed:
        drop_stale_classes()
    run_aapt(libraries)
    write_test_config()
    build_native()


if __name__ == "__main__":
    main()
