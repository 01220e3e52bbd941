"""Copies an AAR's res folder for Debian's aapt2 (framework-res.apk is API 29) and prints its package.

Drops qualifier folders above API 29, values that need newer framework resources (android:attr/lStar,
android:color/system_*, ...) and inlines Material's <macro> resources, which aapt2 2.19 does not know.
"""
import os, re, shutil, sys
import xml.etree.ElementTree as ET

aar, dest = sys.argv[1], sys.argv[2]
man = os.path.join(aar, 'AndroidManifest.xml')
if os.path.exists(man):
    m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
    if m: print(m.group(1))
res = os.path.join(aar, 'res')
if not os.path.isdir(res): sys.exit(0)
NEW = re.compile(r'android:(attr/)?(lStar|system_\w+)|@android:color/system_|@android:(attr|style|dimen|color)/\w*(?:Material3|DeviceDefault)\w*|android:attr/(dialogCornerRadius|fontVariationSettings|ttcIndex|fontProviderSystemFontFamily)')
def api(folder):
    m = re.search(r'-v(\d+)(?:$|-)', folder)
    return int(m.group(1)) if m else 0
macros = {}
for folder in os.listdir(res):
    if folder.startswith('values'):
        for f in os.listdir(os.path.join(res, folder)):
            t = open(os.path.join(res, folder, f), encoding='utf-8').read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
                macros[m.group(1)] = m.group(2).strip()
def inline(t):
    for _ in range(3):
        t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    return t
for folder in sorted(os.listdir(res)):
    if api(folder) > 29: continue
    src = os.path.join(res, folder); out = os.path.join(dest, folder)
    os.makedirs(out, exist_ok=True)
    for f in os.listdir(src):
        p = os.path.join(src, f)
        if not folder.startswith('values'):
            if f.endswith('.xml'):
                t = inline(open(p, encoding='utf-8').read())
                if NEW.search(t): continue
                open(os.path.join(out, f), 'w', encoding='utf-8').write(t)
            else:
                shutil.copy(p, out)
            continue
        t = inline(open(p, encoding='utf-8').read())
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        root = ET.fromstring(t)
        for el in list(root):
            if el.tag in ('style', 'declare-styleable'):
                for item in list(el):
                    if NEW.search(ET.tostring(item, encoding='unicode')):
                        el.remove(item)
            elif NEW.search(ET.tostring(el, encoding='unicode')):
                root.remove(el)
        ET.ElementTree(root).write(os.path.join(out, f), encoding='utf-8', xml_declaration=True)
