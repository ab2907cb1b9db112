"""Resource build for the app, called by tools/resources.sh (see there)."""
import os, re, shutil, subprocess, sys

AARS, TARGET, ANDROID_ALL, ROOT, FRAMEWORK, WORK, GEN, CONF = sys.argv[1:9]
APP_PACKAGE = 'com.fenlazo'
EXTRA_PACKAGES = ['com.velvetec.ecomsdk']


def run(*cmd):
    subprocess.run(cmd, check=True)


def android_stub():
    """An apk of package `android` with the public attrs and colours of android-all that API 29 lacks."""
    apk = os.path.join(WORK, 'android-stub.apk')
    if os.path.exists(apk):
        return apk
    known = subprocess.run(['aapt2', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    have = set(re.findall(r'resource 0x[0-9a-f]+ android:((?:attr|color)/\w+)', known))
    out = subprocess.run(['javap', '-constants', '-cp', ANDROID_ALL, 'android.R$attr', 'android.R$color'],
                         capture_output=True, text=True, check=True).stdout
    values, kind = [], None
    for line in out.splitlines():
        if 'class android.R$' in line:
            kind = line.split('android.R$')[1].split()[0]
            continue
        m = re.search(r'public static final int (\w+) = (-?\d+);', line)
        if not m:
            continue
        name, rid = m.group(1), int(m.group(2)) & 0xffffffff
        main_type = 0x01 if kind == 'attr' else 0x06
        if (rid >> 16) != (0x0100 | main_type) or f'{kind}/{name}' in have:
            continue
        body = f'<attr name="{name}" format="float|integer|reference|color|boolean|string|dimension|enum|flags"/>' \
            if kind == 'attr' else f'<color name="{name}">#ff000000</color>'
        values.append(f'  {body}\n  <public type="{kind}" name="{name}" id="0x{rid:08x}"/>')
    stub = os.path.join(WORK, 'android-stub')
    os.makedirs(os.path.join(stub, 'res', 'values'), exist_ok=True)
    with open(os.path.join(stub, 'res', 'values', 'values.xml'), 'w') as f:
        f.write('<resources>\n' + '\n'.join(values) + '\n</resources>\n')
    with open(os.path.join(stub, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run('aapt2', 'compile', '--dir', os.path.join(stub, 'res'), '-o', os.path.join(stub, 'res.zip'))
    run('aapt2', 'link', '--manifest', os.path.join(stub, 'AndroidManifest.xml'), '-o', apk, os.path.join(stub, 'res.zip'))
    return apk


def without_macros(res):
    """Material's <macro> resources replaced by their values (aapt2 here knows no macro type)."""
    macros = {}
    for root, _, files in os.walk(res):
        for fn in files:
            text = open(os.path.join(root, fn), encoding='utf-8', errors='surrogateescape').read() \
                if fn.endswith('.xml') else ''
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[m.group(1)] = m.group(2).strip()
    if not macros:
        return
    for root, _, files in os.walk(res):
        for fn in files:
            if not fn.endswith('.xml'):
                continue
            path = os.path.join(root, fn)
            text = open(path, encoding='utf-8', errors='surrogateescape').read()
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            for _ in range(3):
                new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
            if new != text:
                open(path, 'w', encoding='utf-8', errors='surrogateescape').write(new)


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


def libraries():
    libs = []
    for name in sorted(os.listdir(AARS)):
        d = os.path.join(AARS, name)
        res = os.path.join(d, 'res')
        manifest = os.path.join(d, 'AndroidManifest.xml')
        if not os.path.exists(manifest):
            continue
        flat = None
        if os.path.isdir(res) and any(os.scandir(res)):
            flat = os.path.join(WORK, 'flat', name + '.zip')
            if not os.path.exists(flat):
                copy = os.path.join(WORK, 'libres', name)
                shutil.rmtree(copy, ignore_errors=True)
                shutil.copytree(res, copy)
                without_macros(copy)
                run('aapt2', 'compile', '--dir', copy, '-o', flat)
        libs.append((name, manifest_package(manifest), flat, os.path.join(d, 'R.txt')))
    return libs


def order(libs):
    """Overlays in a rough dependency order: later ones override earlier ones."""
    rank = ['core', 'appcompat', 'material-1', 'play-services', 'firebase']
    def key(lib):
        for i, prefix in enumerate(rank):
            if lib[0].startswith(prefix):
                return i + 1
        return 0
    return sorted(libs, key=key)


def library_r_classes(libs, symbols_file):
    final = {}
    arrays = {}
    for line in open(symbols_file):
        parts = line.split(None, 3)
        if parts[0] == 'int[]':
            arrays[(parts[1], parts[2])] = parts[3].strip()
        else:
            final[(parts[1], parts[2])] = parts[3].strip()
    per_package = {}
    for _, package, _, rtxt in libs:
        if not package or package in [APP_PACKAGE] + EXTRA_PACKAGES or not os.path.exists(rtxt):
            continue
        entries = per_package.setdefault(package, {})
        for line in open(rtxt):
            parts = line.split(None, 3)
            if len(parts) < 3:
                continue
            kind, rtype, name = parts[0], parts[1], parts[2]
            key = (rtype, name)
            if kind == 'int[]' and key in arrays:
                entries.setdefault(rtype, {})[name] = f'public static int[] {name} = {arrays[key]};'
            elif kind == 'int' and key in final:
                entries.setdefault(rtype, {})[name] = f'public static int {name} = {final[key]};'
    for package, types in per_package.items():
        path = os.path.join(GEN, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as f:
            f.write(f'package {package};\n\npublic final class R {{\n')
            for rtype, fields in sorted(types.items()):
                f.write(f'  public static final class {rtype} {{\n')
                for field in fields.values():
                    f.write(f'    {field}\n')
                f.write('  }\n')
            f.write('}\n')


def main():
    stub = android_stub()
    libs = order(libraries())
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    app_flat = os.path.join(WORK, 'app.zip')
    if os.path.exists(app_flat):
        os.remove(app_flat)
    run('aapt2', 'compile', '--dir', app_res, '-o', app_flat)
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(TARGET, 'resources.ap_')
    symbols = os.path.join(WORK, 'R.txt')
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ['aapt2', 'link', '-I', FRAMEWORK, '-I', stub, '--manifest', manifest, '-o', apk, '--java', GEN,
           '--output-text-symbols', symbols, '--auto-add-overlay', '--no-version-vectors',
           '--extra-packages', ':'.join(EXTRA_PACKAGES)]
    for _, _, flat, _ in libs:
        if flat:
            cmd += ['-R', flat]
    cmd += ['-R', app_flat]
    run(*cmd)
    library_r_classes(libs, symbols)
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    with open(os.path.join(CONF, 'com', 'android', 'tools', 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n'
                f'android_merged_assets={assets}\nandroid_custom_package={APP_PACKAGE}\n')


main()
