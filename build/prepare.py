#!/usr/bin/env python3
"""Prepares the build; Maven runs it in generate-sources: prepare.py BUILD_DIR EXCLUDED_FILE

1. unpacks the AARs that Maven copied to BUILD_DIR/aars, puts their classes (classes.jar, libs/*.jar) into
   BUILD_DIR/deps and copies their res, patched so that Debian's aapt (v1) reads them, to BUILD_DIR/aar-res;
2. runs aapt once over src/main/res and the AAR res: BUILD_DIR/resources.ap_ and the app's R.java;
3. writes an R class for each AAR package (the names of its R.txt) and for each package of the code that takes
   R from it (the names the code uses), with the values of the app's R, and compiles them to BUILD_DIR/r-classes;
4. lays BUILD_DIR/classes out from deps and r-classes, and BUILD_DIR/src from every source of src/main/java and
   stubs/ that EXCLUDED_FILE does not name (hard links);
5. writes Robolectric's test_config.properties.
Each step that is slow is done again only when its inputs change.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

BUILD, EXCLUDED = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA, STUBS = os.path.join(ROOT, 'src/main/java'), os.path.join(ROOT, 'stubs')
RES, MANIFEST = os.path.join(ROOT, 'src/main/res'), os.path.join(ROOT, 'src/main/AndroidManifest.xml')
ASSETS = os.path.join(ROOT, 'src/main/assets')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.velrato.app'


def path(*p):
    return os.path.join(BUILD, *p)


def digest(items):
    return hashlib.sha1('\n'.join(items).encode()).hexdigest()


def stamp_ok(name, value):
    f = path(name + '.stamp')
    return os.path.exists(f) and open(f).read() == value


def stamp(name, value):
    open(path(name + '.stamp'), 'w').write(value)


def tree_state(*dirs):
    rows = []
    for d in dirs:
        for base, _, files in os.walk(d):
            for f in files:
                p = os.path.join(base, f)
                s = os.stat(p)
                rows.append(f'{p} {s.st_size} {s.st_mtime_ns}')
    return sorted(rows)


# 1. AARs
def unpack_aars():
    aars = sorted(f[:-4] for f in os.listdir(path('aars')) if f.endswith('.aar'))
    key = digest(aars)
    if stamp_ok('aars', key):
        return aars
    for d in ('aar', 'deps', 'aar-res'):
        shutil.rmtree(path(d), ignore_errors=True)
    os.makedirs(path('deps'))
    services = {}
    for name in aars:
        dest = path('aar', name)
        with zipfile.ZipFile(path('aars', name + '.aar')) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, 'classes.jar')] + [os.path.join(dest, 'libs', j) for j in
                                                       sorted(os.listdir(os.path.join(dest, 'libs')))
                                                       if j.endswith('.jar')] if os.path.isdir(
            os.path.join(dest, 'libs')) else [os.path.join(dest, 'classes.jar')]
        for n, jar in enumerate(j for j in jars if os.path.exists(j)):
            with zipfile.ZipFile(jar) as z:
                for e in z.infolist():
                    f = e.filename
                    if e.is_dir() or f == 'module-info.class' or re.match(r'META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$', f):
                        continue
                    if f.startswith('META-INF/services/'):
                        services.setdefault(f, []).append(z.read(e))
                        continue
                    if f.startswith('META-INF/') and f.endswith('.kotlin_module'):
                        f = f'META-INF/{name}-{n}-{os.path.basename(f)}'
                    out = path('deps', f)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, 'wb') as o:
                        o.write(z.read(e))
        patch_res(name)
    for f, parts in services.items():
        os.makedirs(os.path.dirname(path('deps', f)), exist_ok=True)
        with open(path('deps', f), 'wb') as o:
            o.write(b'\n'.join(p.rstrip(b'\n') for p in parts) + b'\n')
    stamp('aars', key)
    return aars


def patch_res(name):
    src = path('aar', name, 'res')
    if not os.path.isdir(src) or not os.listdir(src):
        return
    dest = path('aar-res', name)
    macros = {}
    for base, _, files in os.walk(src):
        for f in files:
            if f.endswith('.xml'):
                text = open(os.path.join(base, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for folder in sorted(os.listdir(src)):
        v = re.search(r'-v(\d+)(-|$)', folder)
        if v and int(v.group(1)) >= 31:
            continue
        os.makedirs(os.path.join(dest, folder))
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dest, folder, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding='utf-8').read()
            text = re.sub(r'\s+android:lStar="[^"]*"|<attr name="android:lStar"\s*/>', '', text)
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if folder.startswith('values'):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                text = re.sub(r'<attr [^>]*name="android:[^>]*>',
                              lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
                text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_attrs, text, flags=re.S)
            elif folder.startswith('layout'):
                text = re.sub(r'"@id/', '"@+id/', text)
            open(d, 'w', encoding='utf-8').write(text)


def dedupe_attrs(m):
    seen = set()

    def one(a):
        n = re.match(r'<attr name="([^"]+)"', a.group(0)).group(1)
        if n in seen:
            return ''
        seen.add(n)
        return a.group(0)
    return re.sub(r'<attr name="[^"]+"[^>]*/>|<attr name="[^"]+"[^>]*>.*?</attr>', one, m.group(0), flags=re.S)


# 2. aapt
def run_aapt(aars):
    libres = [path('aar-res', n) for n in aars if os.path.isdir(path('aar-res', n))]
    key = digest(tree_state(RES, ASSETS) + [str(os.stat(MANIFEST).st_mtime_ns)] + libres)
    if stamp_ok('aapt', key):
        return False
    shutil.rmtree(path('gen-r'), ignore_errors=True)
    os.makedirs(path('gen-r'))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
           '-I', FRAMEWORK, '--custom-package', APP_PACKAGE, '-J', path('gen-r'), '-F', path('resources.ap_')]
    if os.path.isdir(RES):
        cmd += ['-S', RES]
    for d in libres:
        cmd += ['-S', d]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    stamp('aapt', key)
    return True


# 3. R classes
FIELD = re.compile(r'public static (?:final )?(int\[\]|int) (\w+)\s*=\s*([^;]*);', re.S)


def app_r():
    text = open(path('gen-r', *APP_PACKAGE.split('.'), 'R.java')).read()
    types = {}
    for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', text, re.S):
        types[m.group(1)] = {f.group(2): (f.group(1), ' '.join(f.group(3).split())) for f in FIELD.finditer(m.group(2))}
    return types


REF = re.compile(r'(?<![\w$])((?:[a-z_][\w]*\.)*)([A-Za-z_]\w*)\.([a-z]+)\.([A-Za-z_]\w*)')


def code_refs():
    """package -> {(type, name)} of the R names that the sources take from that package's R."""
    refs = {}
    for top in (JAVA, STUBS, os.path.join(ROOT, 'src/test/java')):
        for base, _, files in os.walk(top):
            for f in files:
                if not f.endswith(('.kt', '.java')):
                    continue
                text = open(os.path.join(base, f), encoding='utf-8', errors='replace').read()
                pm = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
                own = pm.group(1) if pm else ''
                alias = {'R': own}
                for m in re.finditer(r'^\s*import\s+([\w.]+)\.R(?:\s+as\s+(\w+))?\s*;?\s*$', text, re.M):
                    alias[m.group(2) or 'R'] = m.group(1)
                for m in REF.finditer(text):
                    qual, cls, typ, name = m.groups()
                    if qual and cls == 'R':
                        pkg = qual[:-1]
                    elif not qual and cls in alias:
                        pkg = alias[cls]
                    else:
                        continue
                    refs.setdefault(pkg, set()).add((typ, name))
    return refs


def lib_packages(aars):
    out = {}
    for n in aars:
        rtxt, man = path('aar', n, 'R.txt'), path('aar', n, 'AndroidManifest.xml')
        if not (os.path.exists(rtxt) and os.path.getsize(rtxt) and os.path.exists(man)):
            continue
        pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read()).group(1)
        for line in open(rtxt):
            p = line.split()
            if len(p) >= 3:
                out.setdefault(pkg, set()).add((p[1], p[2]))
    return out


LSTAR = 0x01010647  # android.R.attr.lStar (API 31)


def add_lstar(types, libs):
    """patch_res strips android:lStar (the framework that aapt links against lacks it; the runtime's has it): give
    each styleable that a library reads it in its index back, the attribute in its sorted place."""
    st = types.get('styleable', {})
    for n in sorted({n for s in libs.values() for t, n in s if t == 'styleable' and n.endswith('_android_lStar')}):
        base = n[:-len('_android_lStar')]
        if n in st or base not in st:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', st[base][1])]
        at = sum(1 for i in ids if i < LSTAR)
        st[base] = ('int[]', '{ ' + ', '.join(f'0x{i:08x}' for i in ids[:at] + [LSTAR] + ids[at:]) + ' }')
        for k, (kind, v) in list(st.items()):
            if kind == 'int' and k.startswith(base + '_') and int(v) >= at:
                st[k] = (kind, str(int(v) + 1))
        st[n] = ('int', str(at))


def write_r(aars, types):
    libs = lib_packages(aars)
    add_lstar(types, libs)
    with open(path('lib-resources.txt'), 'w') as o:
        o.write(''.join(sorted({f'{t} {n}\n' for s in libs.values() for t, n in s})))
    wanted = {}
    for pkg, names in list(libs.items()) + list(code_refs().items()):
        wanted.setdefault(pkg, set()).update(names)
    wanted.setdefault(APP_PACKAGE, set()).update((t, n) for t, fs in types.items() for n in fs)
    shutil.rmtree(path('r-src'), ignore_errors=True)
    files = []
    for pkg, names in sorted(wanted.items()):
        if pkg in ('', 'android'):
            continue
        body = []
        for t in sorted(types):
            fields = [(n, types[t][n]) for n in sorted(types[t]) if (t, n) in names]
            if fields:
                body.append(f'  public static final class {t} {{\n' + ''.join(
                    f'    public static final {k} {n} = {v};\n' for n, (k, v) in fields) + '  }\n')
        f = path('r-src', *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(f), exist_ok=True)
        open(f, 'w').write(f'package {pkg};\n\npublic final class R {{\n' + ''.join(body) + '}\n')
        files.append(f)
    key = digest([open(f).read() for f in files])
    if stamp_ok('r', key):
        return
    shutil.rmtree(path('r-classes'), ignore_errors=True)
    os.makedirs(path('r-classes'))
    with open(path('r-sources.txt'), 'w') as o:
        o.write('\n'.join(files) + '\n')
    r = subprocess.run(['javac', '-J-Xmx4g', '-nowarn', '-encoding', 'UTF-8', '-d', path('r-classes'),
                        '@' + path('r-sources.txt')], capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('javac of the R classes failed')
    stamp('r', key)


# 4. class and source trees
def link_tree(src, dest):
    for base, dirs, files in os.walk(src):
        rel = os.path.relpath(base, src)
        os.makedirs(os.path.join(dest, rel), exist_ok=True)
        for f in files:
            os.link(os.path.join(base, f), os.path.join(dest, rel, f))


def excluded():
    """Entries are paths relative to src/main/java; entries under stubs/ name files of stubs/."""
    entries = []
    if os.path.exists(EXCLUDED):
        for line in open(EXCLUDED):
            line = line.split('#', 1)[0].strip()
            if line:
                entries.append(line)
    files = {e for e in entries if not e.endswith('/')}
    folders = tuple(e for e in entries if e.endswith('/'))
    return lambda p: p in files or p.startswith(folders)


def lay_out():
    shutil.rmtree(path('classes'), ignore_errors=True)
    link_tree(path('deps'), path('classes'))
    for base, _, files in os.walk(path('r-classes')):
        rel = os.path.relpath(base, path('r-classes'))
        os.makedirs(path('classes', rel), exist_ok=True)
        for f in files:
            os.link(os.path.join(base, f), path('classes', rel, f))
    shutil.rmtree(path('src'), ignore_errors=True)
    skip, n = excluded(), 0
    for top, prefix in ((JAVA, ''), (STUBS, 'stubs')):
        for base, _, files in os.walk(top):
            for f in files:
                if not f.endswith(('.kt', '.java')):
                    continue
                rel = os.path.relpath(os.path.join(base, f), top)
                if skip(os.path.join(prefix, rel)):
                    continue
                out = path('src', prefix, rel)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                os.link(os.path.join(base, f), out)
                n += 1
    print(f'prepare.py: {n} sources in the build')


def test_config():
    f = path('test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(f), exist_ok=True)
    os.makedirs(path('assets'), exist_ok=True)
    open(f, 'w').write(f'android_merged_manifest={MANIFEST}\n'
                       f'android_merged_assets={ASSETS if os.path.isdir(ASSETS) else path("assets")}\n'
                       f'android_resource_apk={path("resources.ap_")}\n'
                       f'android_custom_package={APP_PACKAGE}\n')


def main():
    os.makedirs(BUILD, exist_ok=True)
    aars = unpack_aars()
    run_aapt(aars)
    write_r(aars, app_r())
    lay_out()
    test_config()


if __name__ == '__main__':
    main()
